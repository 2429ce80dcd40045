/*
 * Shows the user's documents in a two-column grid, loaded from a REST "getDoc" call keyed by user,
 * user type, society and language read from the preference manager. onCreateView binds the views
 * and builds the preference manager, REST service and tools. onViewCreated then shows the loader,
 * wires swipe-refresh, search and scroll, and starts the first load. Each request subscribes on an
 * IO thread, observes on a new thread and posts UI work back through runOnUiThread, skipped while
 * the fragment is not visible. The adapter is created once and gets new data on later loads, and
 * its callbacks open a document by URI or delete it and reload.
 */
package com.velvotro.document;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.DocumentResponse;
import com.velvotro.utils.AsyncTaskCoroutine;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DocumentFragment extends Fragment {

    @BindView(R.id.recy_doc)
    public RecyclerView recy_doc;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * Created in onCreateView and used as the source of every id, the base URL, the API key and
     * each localized string, so nothing here may run before that method.
     */
    PreferenceManager preferenceManager;
    /**
     * Stays null until the first successful load, so search typing before then is ignored and
     * later loads reuse this instance instead of setting a new adapter.
     */
    DocumentAdapter documentAdapter;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    /**
     * REST service built in onCreateView with the stored credentials and shared by the list,
     * delete and read calls.
     */
    RestCall call;
    Tools tools;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;

    @BindView(R.id.imgIcon)
    public ImageView imgIcon;



    @OnClick(R.id.fab_doc)
    public void fab_doc() {
        // Asks for read and write storage with no rationale text; only on grant is the add screen
        // started, with request code 321, which onActivityResult matches to reload the list.
        Permissions.check(getActivity()/*context*/, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null/*rationale*/, null/*options*/, new PermissionHandler() {
            @Override
            public void onGranted() {
                startActivityForResult(new Intent(getActivity(), AddDocumentActivity.class), 321);
            }

        });




    }

    @OnClick(R.id.imgClose)
    public void imgClose() {
        // Clearing the text fires the search watcher, which shows the close icon again if the
        // adapter exists, so hiding it has to come after the clear.
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);

    }


    /**
     * Fetches the document list and rebuilds the screen from the reply; it is called on first
     * view, on swipe-refresh, after a successful delete and after returning from the add screen.
     */
    public void initCode() {
        call.getDoc("getDoc",
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString("userType"),
                preferenceManager.getSocietyId(),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<DocumentResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback runs on a background thread and may arrive after the
                        // fragment has left the screen, so UI work is skipped unless it is still
                        // visible.
                        if (isVisible()) {
                            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Any failure, network or parsing, shows the same no-data
                                    // panel and an internet-connection toast.
                                    tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    recy_doc.setVisibility(View.GONE);
                                    relativeSearchCart.setVisibility(View.GONE);
                                    Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                                    Log.d("error", "onError: " + e);
                                }
                            });
                        }

                    }

                    @Override
                    public void onNext(DocumentResponse response) {
                        if (isVisible()) {
                            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String telmp = new Gson().toJson(response);
                                    // The status is a string compared to "200" ignoring case; any
                                    // other status shows the no-data panel instead of the grid.
                                    if (response.getStatus().equalsIgnoreCase("200")) {
                                        lin_ps_load.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.GONE);
                                        recy_doc.setVisibility(View.VISIBLE);
                                        relativeSearchCart.setVisibility(View.VISIBLE);
                                        // A new two-column GridLayoutManager is set on every
                                        // successful load, replacing the previous one.
                                        recy_doc.setHasFixedSize(true);
                                        GridLayoutManager mLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                                        recy_doc.setLayoutManager(mLayoutManager2);
                                        // The adapter and its callbacks are set up once and later
                                        // loads only pass in the new response, so the click and
                                        // delete handlers below are registered a single time.
                                        if (documentAdapter != null) {
                                            documentAdapter.UpdateData(response);
                                        } else {
                                            documentAdapter = new DocumentAdapter(getActivity(), response, preferenceManager.getRegisteredUserId());
                                            recy_doc.setAdapter(documentAdapter);
                                            documentAdapter.setInterface(new DocumentAdapter.DocInterface() {
                                                @Override
                                                public void openDoc(DocumentResponse.List2 li, View iv) {
                                                    // The tapped view is disabled to block repeated taps
                                                    // while the viewer starts, and is enabled again 1500
                                                    // ms later by the delayed runnable below.
                                                    iv.setEnabled(false);
                                                    tools.showLoading();
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                                    // The document file string is parsed as a URI and
                                                    // handed to ACTION_VIEW, so another app opens the
                                                    // document; the loader is shown only around the
                                                    // startActivity call.
                                                    intent.setData(Uri.parse(li.getDocumentFile()));
                                                    startActivity(intent);
                                                    tools.stopLoading();

                                                    // Reports the document as read in the background
                                                    // after the viewer has been started.
                                                    callDocViewApi(li);
                                                    // Re-enable the clicked view after a short pause
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            iv.setEnabled(true);
                                                        }
                                                    }, 1500);

                                                }

                                                @Override
                                                public void remove(DocumentResponse.List2 li) {
                                                    FincasysDialog pDialog = new FincasysDialog(Objects.requireNonNull(getContext()), 4);
                                                    pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("delete_document"));
                                                    pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                                    pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                                    // Not cancelable, so only the cancel or delete
                                                    // buttons close the dialog.
                                                    pDialog.setCancelable(false);
                                                    pDialog.setCancelClickListener(AppCompatDialog::dismiss);
                                                    pDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                                                        @Override
                                                        public void onClick(FincasysDialog sweetAlertDialog) {
                                                            // The dialog closes before the request so the loader
                                                            // is what the user sees while deleteDoc runs with
                                                            // society, user, document id and language.
                                                            sweetAlertDialog.dismiss();
                                                            tools.showLoading();
                                                            call.deletDoc("deleteDoc",
                                                                    preferenceManager.getSocietyId(),
                                                                    preferenceManager.getRegisteredUserId(),
                                                                    li.getDocumentId(),
                                                                    preferenceManager.getLanguageId())
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(Schedulers.newThread())
                                                                    .subscribe(new Subscriber<CommonResponse>() {
                                                                        @Override
                                                                        public void onCompleted() {

                                                                        }

                                                                        @Override
                                                                        public void onError(Throwable e) {
                                                                            if (isVisible()) {
                                                                                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        tools.stopLoading();
                                                                                        Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                                                                                    }
                                                                                });
                                                                            }

                                                                        }

                                                                        @Override
                                                                        public void onNext(CommonResponse response) {
                                                                            if (isVisible()) {
                                                                                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        String telmp = new Gson().toJson(response);

                                                                                        if (response.getStatus().equalsIgnoreCase("200")) {
                                                                                            tools.stopLoading();
                                                                                            // A successful delete reloads the whole list through
                                                                                            // initCode, which updates the existing adapter in
                                                                                            // place.
                                                                                            initCode();
                                                                                        } else {
                                                                                            tools.stopLoading();
                                                                                            // On a non-200 status the server's own message is
                                                                                            // shown and the list is left as it was.
                                                                                            Tools.toast(getActivity(), response.getMessage(), Toast.LENGTH_LONG);
                                                                                        }

                                                                                    }
                                                                                });
                                                                            }

                                                                        }
                                                                    });
                                                        }
                                                    });
                                                    pDialog.show();


                                                }
                                            });
                                        }
                                        // The search box is cleared after each successful load so
                                        // an old filter does not hide new data, and the close icon
                                        // is hidden with it.
                                        etSearch.setText("");
                                        imgClose.setVisibility(View.GONE);
                                    } else {
                                        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                        lin_ps_load.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                        recy_doc.setVisibility(View.GONE);
                                        relativeSearchCart.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Wraps the readDoc call in an AsyncTaskCoroutine; the background step only subscribes and
     * returns, so it finishes before the reply arrives, and the reply and any error are both
     * ignored.
     */
    final void callDocViewApi(DocumentResponse.List2 li) {
        new AsyncTaskCoroutine() {

            @Override
            public Object doInBackground(Object[] params) {
                // Forwards the untyped callback to the no-argument overload below, which makes the
                // request.
                return doInBackground();
            }

            @Override
            public void onPostExecute(@Nullable Object result) {
                onPostExecute();
            }

            // Reports the opened document as read
            public Boolean doInBackground() {
                // Sends society, user, unit, document id and language, so the read is recorded
                // against the user's unit as well as the user.
                call.readDoc("readDoc",
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(),
                        li.getDocumentId(),
                        preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<CommonResponse>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(CommonResponse commonResponce) {

                            }
                        });
                return null;
            }

            public void onPostExecute() {
            }


            @Override
            public void onPreExecute() {

            }
        }.execute(new Integer[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 321, used when the add screen is started, triggers a reload, whatever
        // resultCode the add screen returned.
        if (requestCode == 321) {
            initCode();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_document, container, false);
        // Binding must happen before any field annotated with BindView is touched, including those
        // used in onViewCreated.
        ButterKnife.bind(this, root);
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        // The REST service carries the base URL, API key, user id and a password derived by
        // Tools.getCurrentPassword from society id, user id and the stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(getActivity());
        // Loads the no-data icon from the URL kept in preferences into the empty-state image.
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        return root;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment clears the search text, which through the watcher also
        // resets the adapter's filter when it exists.
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until the first reply arrives, only the loader is visible and the grid, search bar and
        // no-data panel are hidden.
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        recy_doc.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_document"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_documents_found"));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is turned off after a fixed 2500 ms, whether or not the
                // reload has finished by then.
                swipe.setRefreshing(true);
                initCode();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe.setRefreshing(false);

                    }
                }, 2500);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering needs the adapter, which exists only after a successful load; the
                // adapter gets the empty panel and grid so it can swap them itself.
                if (documentAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    documentAdapter.search(charSequence, linLayNoData, recy_doc);
                }
                // Here i2 is the number of characters just inserted, so any change that inserts
                // nothing, such as deleting one character from "abc", hides the close icon even
                // though "ab" remains.
                if (i2 < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        recy_doc.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state, including the start of a drag, hides the soft
                // keyboard.
                Tools.hideSoftKeyboard(Objects.requireNonNull(getActivity()), rel_root);
            }
        });

        // Starts the first load only after all listeners are in place, so the reply finds the
        // search box and views ready.
        initCode();
    }


}
