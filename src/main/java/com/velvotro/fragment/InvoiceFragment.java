package com.velvotro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;

/**
 * Shows an invoice or receipt the server renders at a URL.
 */
public class InvoiceFragment extends DialogFragment {
    private final String invoiceUrl;

    public InvoiceFragment(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        WebView webView = view.findViewById(R.id.invoiceWebView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(invoiceUrl);
        view.findViewById(R.id.invoiceClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
