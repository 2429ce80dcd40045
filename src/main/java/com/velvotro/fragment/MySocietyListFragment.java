/*
 * A bottom sheet that shows one pickable list, either societies (parallel name and id lists) or
 * units (UnitItem rows), and puts a check mark on the row whose id matches selectedId. A tap on a
 * row sends the id and position to OnClickListener. Unit rows with status "4" also get a delete
 * icon: it opens a confirm dialog, then calls the delete API, and UnitDeleteSubscriber handles the
 * result using this sheet and its adapter. The data comes in through the five-argument
 * constructor, and setOnClickListener must run before any tap, because the clicks call the
 * listener without a null check.
 */
package com.velvotro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvotro.R;
import com.velvotro.helper.UnitItem;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.List;
import java.util.Objects;

import rx.schedulers.Schedulers;

public class MySocietyListFragment extends BottomSheetDialogFragment {

    /**
     * This constructor leaves selectedId, every list and the listener null; a sheet the framework
     * recreates through it after a rotation dismisses itself. Showing the sheet needs the
     * five-argument constructor.
     */
    public MySocietyListFragment() {
        // Required empty public constructor
    }

    /**
     * onClick gets the chosen society or unit id with its row position; onUnitDelete(true) is
     * called by UnitDeleteSubscriber after the server reports a successful delete.
     */
    public interface OnClickListener {
        void onClick(String societyId, int position);

        void onUnitDelete(boolean isDeleted);
    }

    /**
     * Stays null until setOnClickListener runs; row taps and the delete result call it directly.
     */
    OnClickListener onClickListener = null;
    /**
     * Shown when isSociety is true: row i displays societyName.get(i) and reports
     * societyId.get(i), so both lists must line up index by index.
     */
    private List<String> societyName;
    /**
     * Compared case-insensitively with each row's id to place the check mark, so it must be
     * non-null for whichever list is shown.
     */
    private String selectedId;

    @BindView(R.id.listViewMember)
    public ListView listViewMember;

    @BindView(R.id.tvNoMember)
    public TextView tvNoMember;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    RestCall call;
    PreferenceManager preferenceManager;
    Tools tools;

    List<String> societyId;
    private List<UnitItem> rowItems;
    /**
     * Picks the list: true shows societyName with UsersAdapter, false shows rowItems with
     * CustomSpinnerAdapter.
     */
    private boolean isSociety;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the custom sheet theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both lists null means the sheet was built without data, so it closes itself and returns
        // no view instead of rendering an empty sheet.
        if (societyName == null && rowItems == null) {
            dismiss();
            return null;
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_society_list, container, false);
        ButterKnife.bind(this, view);

        preferenceManager = new PreferenceManager(requireActivity());
        // The REST client uses the stored base URL, key and user id, plus a password derived from
        // society id, user id and mobile number; only the unit delete uses it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(getActivity());

        if (isSociety) {
            tv_title.setText(preferenceManager.getJSONKeyStringObject("select_society"));
            // An empty list hides the ListView and shows the tvNoMember text instead; the unit
            // branch below does the same.
            if (societyName.size() > 0) {
                listViewMember.setVisibility(View.VISIBLE);
                tvNoMember.setVisibility(View.GONE);
                UsersAdapter adapter = new UsersAdapter(getContext(), societyName, societyId);
                listViewMember.setAdapter(adapter);
            } else {
                tvNoMember.setVisibility(View.VISIBLE);
                listViewMember.setVisibility(View.GONE);
            }
        } else {
            tv_title.setText(preferenceManager.getJSONKeyStringObject("select_unit"));
            if (rowItems.size() > 0) {
                listViewMember.setVisibility(View.VISIBLE);
                tvNoMember.setVisibility(View.GONE);
                // requireNonNull makes a detached fragment fail at once rather than pass a null
                // context to the adapter.
                CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(Objects.requireNonNull(getActivity()), rowItems, selectedId);
                listViewMember.setAdapter(adapter);
            } else {
                tvNoMember.setVisibility(View.VISIBLE);
                listViewMember.setVisibility(View.GONE);
            }
        }


        return view;
    }


    /**
     * Lists society names; the id for each row is read from the fragment's societyId field by
     * position.
     */
    public class UsersAdapter extends ArrayAdapter<String> {
        // The sheet, as MySocietyUsersItemClickListener reads it.
        final MySocietyListFragment fragment = MySocietyListFragment.this;

        public UsersAdapter(Context context, List<String> users, List<String> id) {
            super(context, 0, users);
        }

        @SuppressLint({"ViewHolder", "NonConstantResourceId"})
        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            String item = getItem(position);
            // Recycles convertView and inflates only when none is given; the check mark is set in
            // both branches so a reused row never keeps a stale mark.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_society_names, parent, false);
            }
            final FincasysTextView tvName = convertView.findViewById(R.id.tvName);
            final ImageView img_check = convertView.findViewById(R.id.img_check);

            // Example: selectedId "12" and societyId ["7", "12"] put the check on row 1 only.
            if (selectedId.equalsIgnoreCase(societyId.get(position))) {
                img_check.setVisibility(View.VISIBLE);
            } else {
                img_check.setVisibility(View.GONE);
            }

            LinearLayout linView = convertView.findViewById(R.id.lin_view);

            if (item != null) {

                tvName.setTextWithMarquee(item);
            }

            // The listener is set again on every bind so it carries this row's position, not the
            // position of the row that last used this view.
            linView.setOnClickListener(v -> onClickListener.onClick(societyId.get(position), position));


            return convertView;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * Keeps the given lists as they are, with no copy, so the adapters show whatever those list
     * objects hold.
     */
    public MySocietyListFragment(String selectedId, List<String> societyName, List<String> societyId, boolean isSociety, List<UnitItem> rowItems) {

        this.selectedId = selectedId;
        this.societyName = societyName;
        this.societyId = societyId;
        this.isSociety = isSociety;
        this.rowItems = rowItems;

    }

    /**
     * Unit list adapter; its own selectedId field gets the same value as the fragment's, passed in
     * at construction.
     */
    public class CustomSpinnerAdapter extends ArrayAdapter<String> {
        // The sheet, as MySocietyUnitItemClickListener reads it.
        final MySocietyListFragment fragment = MySocietyListFragment.this;

        private final Context mContext;
        private final String selectedId;
        private final List<UnitItem> items;
        private final LayoutInflater mInflater;

        /**
         * The same list object serves as the ArrayAdapter's data and as items, so getCount (used
         * after a delete) counts these rows.
         */
        public CustomSpinnerAdapter(@NonNull Context context, @NonNull List objects, @NonNull String selectedId) {
            super(context, 0, objects);
            mContext = context;
            mInflater = LayoutInflater.from(context);
            this.items = objects;
            this.selectedId = selectedId;
        }

        @SuppressLint({"ViewHolder", "NonConstantResourceId"})
        private View createItemView(final int position, final View convertView, ViewGroup parent) {
            // Inflates a new view on every call and ignores convertView, so each row is built from
            // scratch.
            View itemView = mInflater.inflate(R.layout.item_society_names, parent, false);

            FincasysTextView tvName = itemView.findViewById(R.id.tvName);
            ImageView img_check = itemView.findViewById(R.id.img_check);
            ImageView ivDelete = itemView.findViewById(R.id.ivDelete);
            LinearLayout linView = itemView.findViewById(R.id.lin_view);

            final UnitItem offerData = items.get(position);

            if (selectedId.equalsIgnoreCase(offerData.unitId)) {
                img_check.setVisibility(View.VISIBLE);
            } else {
                img_check.setVisibility(View.GONE);
            }

            // Rows with unitStatus "4" show the delete icon and have the localized
            // approval_pending text added to the name; all other rows hide the icon.
            if (offerData.unitStatus.equalsIgnoreCase("4")) {

                ivDelete.setVisibility(View.VISIBLE);
                tvName.setTextWithMarquee(offerData.unitName + " " + preferenceManager.getJSONKeyStringObject("approval_pending"));

            } else {
                ivDelete.setVisibility(View.GONE);
                tvName.setTextWithMarquee(offerData.unitName);
            }


            // Reports the unit's id, not its name, with the row position.
            linView.setOnClickListener(v -> onClickListener.onClick(offerData.unitId, position));

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final FincasysDialog confirmDialog = new FincasysDialog(Objects.requireNonNull(getContext()), 4);
                    confirmDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_delete_unit"));
                    confirmDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                    confirmDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                    // Not cancelable, so only the Cancel or Delete button closes the confirm
                    // dialog.
                    confirmDialog.setCancelable(false);
                    confirmDialog.setCancelClickListener(AppCompatDialog::dismiss);

                    confirmDialog.setConfirmClickListener(sweetAlertDialog -> {

                        // The request runs on the io scheduler and its callbacks arrive on a new
                        // thread, so UnitDeleteSubscriber posts UI work back to the main thread
                        // itself.
                        call.deleteUnitApi(offerData.unitId, preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new UnitDeleteSubscriber(MySocietyListFragment.this, CustomSpinnerAdapter.this));
                    });

                    confirmDialog.show();

                }
            });

            return itemView;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Each call goes through createItemView, so nothing is cached between binds.
            return createItemView(position, convertView, parent);
        }
    }
}
