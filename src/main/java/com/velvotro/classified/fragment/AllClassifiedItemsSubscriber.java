package com.velvotro.classified.fragment;

/**
 * Other members' classified items request of AllClassifiedFragment, as its split-out runnables reach the fragment.
 */
public final class AllClassifiedItemsSubscriber {
    public final AllClassifiedFragment fragment;

    public AllClassifiedItemsSubscriber(AllClassifiedFragment fragment) {
        this.fragment = fragment;
    }
}
