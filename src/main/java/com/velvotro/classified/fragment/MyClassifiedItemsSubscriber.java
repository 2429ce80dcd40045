package com.velvotro.classified.fragment;

/**
 * The member's classified items request of MyClassifiedFragment, as its split-out runnables reach the fragment.
 */
public final class MyClassifiedItemsSubscriber {
    public final MyClassifiedFragment fragment;

    public MyClassifiedItemsSubscriber(MyClassifiedFragment fragment) {
        this.fragment = fragment;
    }
}
