package com.velvotro.classified.fragment;

/**
 * The sub category request of FilterClassifiedFragment, as its split-out runnables reach the fragment.
 */
public final class SubCategorySubscriber {
    public final FilterClassifiedFragment fragment;

    public SubCategorySubscriber(FilterClassifiedFragment fragment) {
        this.fragment = fragment;
    }
}
