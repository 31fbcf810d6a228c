/*
 * Pages between two fragments: the write form at index 0 and the inquiry list at index 1, both
 * created in the constructor. instantiateItem replaces each list entry with the fragment the
 * FragmentManager actually returns, which can be a restored instance. Because of that, refreshList
 * reaches the list fragment that is actually shown, not one built here that was never attached.
 */
package mars.nomad.com.m38_parallaxmore.OneToOne.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m38_parallaxmore.OneToOne.Fragment.FragmentOneToOneList;
import mars.nomad.com.m38_parallaxmore.OneToOne.Fragment.FragmentOneToOneWrite;
import mars.nomad.com.m38_parallaxmore.OneToOne.MVVM.OneToOneViewModel;

public class VpAdapterOneToOne extends FragmentStatePagerAdapter {
    List<BaseFragment> list = new ArrayList();
    public VpAdapterOneToOne(@NonNull FragmentManager fm, OneToOneViewModel.IOneToOneCallback callback) {
        super(fm);

        try {
            // The callback goes into the write fragment's arguments, so the order of these adds
            // fixes the page indexes.
            list.add(FragmentOneToOneWrite.newInstance(callback));
            list.add(FragmentOneToOneList.newInstance());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Only BaseFragment results within the list's bounds replace entries, so the list never
        // grows or holds another type.
        if (item instanceof BaseFragment && position < list.size()) {
            list.set(position, (BaseFragment) item);
        }
        return item;
    }

    public void refreshList() {
        try {
            // Index 1 is assumed to be the list page. If the constructor failed before adding it,
            // get(1) throws and the error is only logged.
            if(list.get(1) instanceof FragmentOneToOneList) {
                ((FragmentOneToOneList) list.get(1)).refreshList();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
