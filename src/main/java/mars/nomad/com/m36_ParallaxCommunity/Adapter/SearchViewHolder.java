/*
 * Holds a row whose layout contains the community search bar, and exposes that
 * LayoutCommuSearchBar publicly so an adapter can set it up while binding.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.View.LayoutCommuSearchBar;

public class SearchViewHolder extends RecyclerView.ViewHolder
{
    public LayoutCommuSearchBar layoutCommuSearch;

    public SearchViewHolder(@NonNull View itemView)
    {
        super(itemView);

        layoutCommuSearch = itemView.findViewById(R.id.layoutCommuSearch);
    }
}
