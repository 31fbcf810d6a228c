/*
 * Holds the FAQ reply's entries; list stays null when the reply carries none.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PFAQ;

/**
 * The FAQs of one category.
 */
public class A121_FAQListResponseModel extends PBaseResponseModel {
    private List<PFAQ> list;

    public List<PFAQ> getList() {
        return list;
    }
}
