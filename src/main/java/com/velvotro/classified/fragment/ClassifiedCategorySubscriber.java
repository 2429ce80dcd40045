package com.velvotro.classified.fragment;

/**
 * The classified category request of AllClassifiedFragment, as its split-out runnable reaches the fragment.
 */
public final class ClassifiedCategorySubscriber {
    public final AllClassifiedFragment fragment;

    public ClassifiedCategorySubscriber(AllClassifiedFragment fragment) {
        this.fragment = fragment;
    }
}
