/*
 * Wires the views of a DocumentFragment and its two click handlers. The constructor looks up each
 * required view in source and stores it in the matching fragment field. It keeps the fab_doc and
 * imgClose views so that unbind can remove their listeners. unbind may run only once for each
 * binding: it nulls the fragment's view fields and listeners, and a second call throws.
 */
package com.velvotro.document;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvotro.R;

/**
 * Binds the views of DocumentFragment that its @BindView fields name and routes the @OnClick taps (ButterKnife's generated binding).
 */
public class DocumentFragment_ViewBinding implements Unbinder {
    private DocumentFragment target;
    private View fab_docView;
    private View imgCloseView;

    @UiThread
    public DocumentFragment_ViewBinding(final DocumentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and the quoted text names the field in that error.
        target.recy_doc = Utils.findRequiredViewAsType(source, R.id.recy_doc, "field 'recy_doc'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        // The imgClose view bound to the field above is also given the imgClose click handler
        // below, so that one view serves both.
        view = Utils.findRequiredView(source, R.id.fab_doc, "method 'fab_doc'");
        fab_docView = view;
        // DebouncingOnClickListener ignores extra clicks that arrive before it re-enables, so a
        // double tap calls fab_doc once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fab_doc();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgClose, "method 'imgClose'");
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentFragment target = this.target;
        // A null target means unbind has already run, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so any further unbind call hits the check
        // above.
        this.target = null;

        target.recy_doc = null;
        target.swipe = null;
        target.linLayNoData = null;
        target.lin_ps_load = null;
        target.etSearch = null;
        target.rel_root = null;
        target.tv_no_data = null;
        target.imgClose = null;
        target.relativeSearchCart = null;
        target.imgIcon = null;
        // The listeners are removed because each anonymous listener captures the fragment and
        // would keep it reachable through the view.
        fab_docView.setOnClickListener(null);
        fab_docView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
