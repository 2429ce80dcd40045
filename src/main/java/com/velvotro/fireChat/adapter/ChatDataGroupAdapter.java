/*
 * Shows a group chat as a RecyclerView list fed by a Firestore query, with a separate row layout
 * for each pairing of sender (the current user or someone else) and message type (text, image,
 * file, contact or location). getItemViewType turns each ChatData into a numeric code,
 * onCreateViewHolder inflates the matching layout into a ButterKnife-bound holder, and
 * onBindViewHolder fills that holder from the model. A selection list passed in through
 * setSelectedIds decides which rows are shaded, and the bind step also removes deleted messages
 * from it. Taps, long presses, read marking, data changes and listener errors go to the
 * ChatInterFace callback registered with setUp. A file message is looked up in a Document folder
 * on external storage and downloaded with PRDownloader when it is not already there.
 */
package com.velvotro.fireChat.adapter;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.velvotro.AppLevel;
import com.velvotro.R;
import com.velvotro.fireChat.model.ChatData;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.SeeMoreTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * The base class supplies getItem and the item count from the query snapshot in the options. It
 * calls onDataChanged and onError as that snapshot changes or fails, and this class overrides both
 * to notify the host.
 */
public class ChatDataGroupAdapter extends FirestoreRecyclerAdapter<ChatData, RecyclerView.ViewHolder> {


    /**
     * One PrettyTime instance is shared by every row. It turns each message timestamp into
     * relative text, such as a phrase like "5 minutes ago", instead of a fixed clock time.
     */
    public PrettyTime p = new PrettyTime();
    /**
     * Stays null until setUp is called. Every use checks for null, so clicks, read marks and
     * errors that happen before registration are dropped without effect.
     */
    ChatInterFace chatInterFace;
    /**
     * Built from the application instance. Its getChatUserId value is compared with each message's
     * sender to decide which side the message belongs to. It is also compared with the msgDelete
     * field to decide whether to show the deleted placeholder.
     */
    public PreferenceManager preferenceManager = new PreferenceManager(AppLevel.getInstance());
    /**
     * setSelectedIds replaces this list by reference, so the adapter and the caller then work on
     * the same list object. Membership is tested with contains, which relies on ChatData.equals.
     * Binding a deleted message removes it from this list, which also changes the caller's copy.
     */
    private List<ChatData> selectedMessage = new ArrayList<>();


    /**
     * All query, lifecycle and snapshot settings come from the options. The constructor only
     * passes them on to the base class.
     */
    public ChatDataGroupAdapter(@NonNull FirestoreRecyclerOptions<ChatData> options) {
        super(options);
    }

    /**
     * Even codes mean the current user sent the message and odd codes mean another member did. The
     * pairs are 0/1 text, 2/3 image, 4/5 file, 6/7 contact and 8/9 location. For example, an image
     * from another member gives 3. Any unrecognised type falls back to the text code for that
     * side. Type and sender are compared without regard to case, and both getters are
     * dereferenced, so each must be non-null.
     */
    @Override
    public int getItemViewType(int position) {
        // A sender id that matches the stored chat user id, ignoring case, selects the even codes.
        if (getItem(position).getMsgBy().equalsIgnoreCase(preferenceManager.getChatUserId())) {
            if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT)) {
                return 0;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE)) {
                return 2;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE)) {
                return 4;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT)) {
                return 6;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION)) {
                return 8;
            } else {
                // A message of mine with an unknown type is drawn in the plain text layout.
                return 0;
            }
        } else {
            if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT)) {
                return 1;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE)) {
                return 3;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE)) {
                return 5;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT)) {
                return 7;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION)) {
                return 9;
            } else {
                // Another member's message with an unknown type is drawn in the plain text layout
                // as well.
                return 1;
            }
        }
    }

    /**
     * Each code from getItemViewType maps to one layout and one holder class. ButterKnife binds
     * the holder's fields in its constructor, so every layout named here must contain all the view
     * ids that its holder declares. getItemViewType only produces codes 0 through 9, and those are
     * the cases handled here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new MyTextHolderChat(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_silde_chat_view, parent, false));
        } else if (viewType == 1) {
            return new OtherTextHolderChat(LayoutInflater.from(parent.getContext()).inflate(R.layout.otther_side_chat_view, parent, false));
        } else if (viewType == 2) {
            return new MyImageHolderChat(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_silde_img_chat_view, parent, false));
        } else if (viewType == 3) {
            return new OtherImageHolderChat(LayoutInflater.from(parent.getContext()).inflate(R.layout.otther_side_img_chat_view, parent, false));
        } else if (viewType == 4) {
            return new MyDocHolderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_silde_doc_chat_view, parent, false));
        } else if (viewType == 5) {
            return new OtherDocHolderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.otther_side_doc_chat_view, parent, false));
        } else if (viewType == 6) {
            return new MyContactHolderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chat_bubble_right_contact, parent, false));
        } else if (viewType == 7) {
            return new OtherContactHolderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chat_bubble_left_contact, parent, false));
        } else if (viewType == 8) {
            return new MyLocationHolderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chat_bubble_right_location, parent, false));
        } else if (viewType == 9) {
            return new OtherLocationHolderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chat_bubble_left_location, parent, false));
        }
        return null;
    }


    /**
     * The base class calls this after it has applied a snapshot change to the list.
     */
    @Override
    public void onDataChanged() {
        // The base implementation runs first, so the adapter's items are already up to date when
        // the host is notified.
        super.onDataChanged();
        // Without a registered callback, the change is reflected only in the list itself.
        if (chatInterFace != null) {
            chatInterFace.dataChanged();
        }
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row. After this, shading
     * follows whatever the caller puts in that list, but only once the affected rows are bound
     * again.
     */
    public void setSelectedIds(List<ChatData> messageModels) {
        selectedMessage = messageModels;
        // Rebinds every visible row, because any row's shading may have changed.
        notifyDataSetChanged();
    }

    /**
     * Registers the host callback. A later call replaces the earlier one, and only one callback is
     * held at a time.
     */
    public void setUp(ChatInterFace up) {
        this.chatInterFace = up;
    }


    /**
     * Holders are recycled between messages, so each branch resets visibility, background colour
     * and listeners for both the deleted and normal cases. Any state a branch does not set stays
     * as it was from the last message that holder showed. A message counts as deleted only when
     * msgDelete equals the current chat user id, ignoring case. The check runs the same way for
     * other members' messages, which then show the "You deleted" placeholder too.
     */
    @SuppressLint({"StringFormatInvalid", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ChatData model) {
        // Delegate.tv_block_date is a single shared view, so every bind overwrites it and it ends
        // up showing the date of whichever row was bound last. The timestamp is formatted as
        // day-month-year.
        if (Delegate.tv_block_date != null && model.getTimeStamp() != null) {
            // The pattern gives a two-digit day, a two-digit month and a four-digit year separated
            // by hyphens. The formatter is created for each bind rather than shared.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Delegate.tv_block_date.setText("" + simpleDateFormat.format(model.getTimeStamp()));
            Delegate.tv_block_date.setVisibility(View.VISIBLE);
        }
        // Own text message: the deleted placeholder, or the text with its time, ticks, shading and
        // tap handlers.
        if (holder instanceof MyTextHolderChat) {
            MyTextHolderChat myTextHolderChat = (MyTextHolderChat) holder;
            // msgDelete may be null; the null check comes first so that equalsIgnoreCase is never
            // called on null.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                myTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // A transparent background clears any selection shade the recycled holder may
                // still carry.
                myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                // Ensures a deleted message cannot stay selected. Because the list is shared, this
                // also removes it from the caller's selection.
                selectedMessage.remove(model);
                // Removing the long-press listener stops a deleted row from reaching deleteChat
                // again.
                myTextHolderChat.rootView.setOnLongClickListener(null);
                // An empty click listener replaces the onClick handler from a previous binding, so
                // tapping a deleted row does nothing.
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                // Undoes the hidden time that a recycled holder may still have from showing a
                // deleted message.
                myTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                // A message shows the dark overlay only while it is in the selection list.
                if (selectedMessage.contains(model)) {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), R.color.overlay_dark_30));
                } else {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                }
                myTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                // The reply card is always hidden in this adapter, and its tap handler is empty.
                myTextHolderChat.cardReplyView.setVisibility(View.GONE);
                myTextHolderChat.cardReplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The timestamp is shown as relative text through the shared PrettyTime instance.
                myTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Tick rules: a sent status shows one tick, a read status shows two, and any other
                // status shows none. getMsgStatus is dereferenced, so it must be non-null on
                // non-deleted messages of mine.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.VISIBLE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                }
                // The listener captures this binding's model. A recycled holder therefore reports
                // the message it was most recently bound to.
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                // Returning true reports the long press as consumed, so no click follows it.
                myTextHolderChat.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    // Long press is the only place in own text rows that calls deleteChat. Whether
                    // the message is actually deleted is left to the host.
                    @Override
                    public boolean onLongClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return true;
                    }
                });
            }
        } else if (holder instanceof OtherTextHolderChat) {
            // Another member's text message: sender name, text and time. It has no ticks and no
            // tap handlers.
            OtherTextHolderChat otherTextHolderChat = (OtherTextHolderChat) holder;
            // The same deleted test as for own messages applies here, so the placeholder always
            // reads "You deleted this message".
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                otherTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), android.R.color.transparent));
                selectedMessage.remove(model);
                otherTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                // The deleted placeholder has no sender name shown above it.
                otherTextHolderChat.tv_msg_from.setVisibility(View.GONE);
            } else {
                // Turned back on because a recycled holder may have hidden it for a deleted
                // message.
                otherTextHolderChat.tv_msg_from.setVisibility(View.VISIBLE);
                otherTextHolderChat.tv_msg_from.setTextWithMarquee("" + model.getSenderName());
                otherTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model))
                    otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), R.color.overlay_dark_30));
                else
                    otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), android.R.color.transparent));

                otherTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                otherTextHolderChat.cardReplyView.setVisibility(View.GONE);
                otherTextHolderChat.cardReplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                otherTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Other members' messages never show delivery ticks.
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);

                // Binding is what triggers read marking. Each time a row from another member is
                // bound while its status is still the sent value, readData is called. This repeats
                // on every rebind until the stored status changes.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }
            }
        } else if (holder instanceof MyImageHolderChat) {
            // Own image message. The local variable reuses the text-holder name, but its type is
            // the image holder.
            MyImageHolderChat myTextHolderChat = (MyImageHolderChat) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                // The caption view is made visible explicitly, because a normal binding hides it
                // when the caption is blank.
                myTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                myTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // The progress bar and image are hidden so that only the placeholder text is left.
                myTextHolderChat.ps_bar.setVisibility(View.GONE);
                myTextHolderChat.iv_img_chat.setVisibility(View.GONE);
                myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                selectedMessage.remove(model);
                myTextHolderChat.rootView.setOnLongClickListener(null);
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {

                // Restores the time that a deleted binding of this holder would have hidden.
                myTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), R.color.overlay_dark_30));
                } else {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                }
                // The caption is shown only when it has at least one non-space character. For
                // example, a caption of "  " trims to length 0 and is hidden.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    myTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                    myTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    myTextHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }
                // The same tick rules apply as for own text messages.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.VISIBLE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                }
                myTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // The progress bar is hidden before the image is loaded. Image loading is left to
                // Tools.displayImage with the message's image URL.
                myTextHolderChat.ps_bar.setVisibility(View.GONE);
                myTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.displayImage(AppLevel.getInstance(), myTextHolderChat.iv_img_chat, model.getMsgImg());
                // A tap on the picture itself goes to onImageClick. Taps elsewhere in the row go
                // to onClick.
                myTextHolderChat.iv_img_chat.setOnClickListener(v -> {
                    if (chatInterFace != null) {
                        chatInterFace.onImageClick(model);
                    }
                });

                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                // A long press anywhere on the row goes to deleteChat and consumes the event.
                myTextHolderChat.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return true;
                    }
                });
            }
        } else if (holder instanceof OtherImageHolderChat) {
            // Another member's image message: sender name, image, optional caption and time, plus
            // read marking on bind.
            OtherImageHolderChat otherTextHolderChat = (OtherImageHolderChat) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                otherTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // The deleted placeholder shows no image for another member's picture either.
                otherTextHolderChat.iv_img_chat.setVisibility(View.GONE);
                otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), android.R.color.transparent));
                selectedMessage.remove(model);
                otherTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                otherTextHolderChat.tv_msg_from.setVisibility(View.GONE);
            } else {
                // The sender label is restored because a recycled holder may have hidden it while
                // showing a deleted message.
                otherTextHolderChat.tv_msg_from.setVisibility(View.VISIBLE);
                otherTextHolderChat.tv_msg_from.setTextWithMarquee("" + model.getSenderName());
                otherTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                // The image view is made visible again before loading, because a deleted binding
                // hides it.
                otherTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.displayImage(AppLevel.getInstance(), otherTextHolderChat.iv_img_chat, model.getMsgImg());
                // The caption is handled the same way as for own images: it is hidden when blank
                // or null.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    otherTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                    otherTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    otherTextHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Image taps go to onImageClick. Rows from other members set no row-level tap or
                // long-press handler here.
                otherTextHolderChat.iv_img_chat.setOnClickListener(v -> {
                    if (chatInterFace != null) {
                        chatInterFace.onImageClick(model);
                    }
                });
                // The same read marking applies as for other members' text messages: every bind
                // while the status is sent calls readData.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }
            }
        } else if (holder instanceof MyDocHolderView) {
            // Own document message. The local copy is found by chat id and shown with a generic
            // icon, and it is downloaded when missing.
            MyDocHolderView myTextHolderChat = (MyDocHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                myTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                myTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                myTextHolderChat.ps_bar.setVisibility(View.GONE);
                // The document icon is hidden so that only the placeholder remains.
                myTextHolderChat.iv_img_chat.setVisibility(View.GONE);
                myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                selectedMessage.remove(model);
                myTextHolderChat.rootView.setOnLongClickListener(null);
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {

                myTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), R.color.overlay_dark_30));
                } else {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                }
                // The caption is handled the same way as for image messages: it is hidden when
                // blank.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    myTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                    myTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    myTextHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.VISIBLE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                }
                myTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // The progress bar starts hidden. It is shown again only in the branch where the
                // file is missing and a download starts.
                myTextHolderChat.ps_bar.setVisibility(View.GONE);
                myTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                // A VmPolicy built with no detection or penalty options replaces any VM policy set
                // earlier. StrictMode VM policies apply to the whole process, not just this row.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // The cache name is the chat id followed by the extension taken from the file URL.
                // For example, if the helper returns ".pdf" for a URL and the chat id is m1, the
                // file is expected at Document/m1.pdf on external storage.
                String urlExtension = Tools.getUrlExtenssion(model.getMsgImg());
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/" + model.getChatId() + urlExtension.trim());
                // With a local copy present, the row shows the icon, hides the download area, and
                // shows the cached file's name and size.
                if (file.exists()) {
                    myTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), myTextHolderChat.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    myTextHolderChat.lin_to_download.setVisibility(View.GONE);
                    // A tap on the icon passes the local file path, not the URL, to onDocClick.
                    myTextHolderChat.iv_img_chat.setOnClickListener(v -> {
                        if (chatInterFace != null) {
                            chatInterFace.onDocClick(file.getPath());
                        }
                    });
                    // Integer division rounds the size down to whole kilobytes. For example, 1500
                    // bytes shows as 1 KB and anything under 1024 bytes shows as 0 KB.
                    long file_size = file.length() / 1024;
                    // The name shown is the cached name (chat id plus extension), not any name the
                    // sender gave the file.
                    myTextHolderChat.tv_file_name.setText(file.getName());
                    myTextHolderChat.tv_file_size.setText("" + file_size + " KB");
                } else {
                    // When the file is missing, the download area is shown with the progress bar
                    // in place of the download icon. The download starts as soon as the row is
                    // bound, with no tap needed.
                    myTextHolderChat.lin_to_download.setVisibility(View.VISIBLE);
                    myTextHolderChat.iv_download.setVisibility(View.GONE);
                    myTextHolderChat.ps_bar.setVisibility(View.VISIBLE);
                    //Downlod File Code Here  ///
                    String fileName = model.getChatId() + "" + urlExtension;
                    // Downloads go into the same folder that the existence check looks in, so a
                    // finished download is found on the next bind.
                    String dirPath = Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/";
                    // The same empty VM policy is installed again before the download starts.
                    builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());

                    // PRDownloader saves the file at the message's URL to the given folder and
                    // file name. The start, pause, cancel and progress listeners are all empty, so
                    // the progress bar is never updated with a percentage. It stays shown until
                    // the completion handler hides the download area.
                    PRDownloader.download(model.getMsgImg(), dirPath, fileName)
                            .build()
                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                }
                            })
                            .setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {
                                }
                            })
                            .setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {
                                }
                            })
                            .start(new OnDownloadListener() {
                                // This runs once the download finishes. It checks for the file
                                // again and, only if it is there and the holder still shows this
                                // message, fills it the same way as the cached branch above.
                                @Override
                                public void onDownloadComplete() {
                                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/" + model.getChatId() + urlExtension.trim());
                                    // getAdapterPosition returns NO_POSITION while the holder is
                                    // not tied to an item or a layout change is pending. That case
                                    // is skipped, so a completion that arrives then leaves the row
                                    // unchanged until it is bound again.
                                    int boundPosition = myTextHolderChat.getAdapterPosition();
                                    // The equals check stops a recycled holder that now shows a
                                    // different message from receiving this file's icon, name and
                                    // size.
                                    if (file.exists() && boundPosition != RecyclerView.NO_POSITION && getItem(boundPosition).equals(model)) {
                                        myTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                                        Tools.displayImageOriginal(AppLevel.getInstance(), myTextHolderChat.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                        myTextHolderChat.lin_to_download.setVisibility(View.GONE);
                                        myTextHolderChat.iv_img_chat.setOnClickListener(v -> {
                                            if (chatInterFace != null) {
                                                chatInterFace.onDocClick(file.getPath());
                                            }
                                        });
                                        long file_size = file.length() / 1024;
                                        myTextHolderChat.tv_file_name.setText(file.getName());
                                        myTextHolderChat.tv_file_size.setText("" + file_size + " KB");
                                    }

                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // On failure the row keeps its download area and progress bar,
                                    // and the server's error message is only logged.
                                    Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                                }
                            });

                }
                // Own document rows use the same row-level tap and long-press routing as the other
                // own message types.
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                myTextHolderChat.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return true;
                    }
                });
            }
        } else if (holder instanceof OtherDocHolderView) {
            // Another member's document message: sender name, optional caption, and the cached
            // file or a download. It sets no tick states, selection shade or row-level handlers.
            OtherDocHolderView otherTextHolderChat = (OtherDocHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                otherTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                otherTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherTextHolderChat.iv_img_chat.setVisibility(View.GONE);
                otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), android.R.color.transparent));
                selectedMessage.remove(model);
                otherTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                // Deleted rows show no sender label.
                otherTextHolderChat.tv_msg_from.setVisibility(View.GONE);
            } else {
                otherTextHolderChat.tv_msg_from.setVisibility(View.VISIBLE);
                otherTextHolderChat.tv_msg_from.setTextWithMarquee("" + model.getSenderName());
                otherTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                otherTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    otherTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                    otherTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    otherTextHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // The local path is built the same way as for own documents, so the same message
                // id always maps to the same cached file.
                String urlExtension = Tools.getUrlExtenssion(model.getMsgImg());
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/" + model.getChatId() + urlExtension.trim());
                // A cached copy gets the icon, file name and size right away, just as for own
                // documents.
                if (file.exists()) {
                    otherTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), otherTextHolderChat.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    otherTextHolderChat.lin_to_download.setVisibility(View.GONE);
                    otherTextHolderChat.iv_img_chat.setOnClickListener(v -> {
                        if (chatInterFace != null) {
                            chatInterFace.onDocClick(file.getPath());
                        }
                    });
                    long file_size = file.length() / 1024;
                    otherTextHolderChat.tv_file_name.setText(file.getName());
                    otherTextHolderChat.tv_file_size.setText("" + file_size + " KB");
                } else {
                    // When the file is missing, the row shows the progress bar and starts the
                    // download during binding.
                    otherTextHolderChat.lin_to_download.setVisibility(View.VISIBLE);
                    otherTextHolderChat.iv_download.setVisibility(View.GONE);
                    otherTextHolderChat.ps_bar.setVisibility(View.VISIBLE);
                    //Downlod File Code Here  ///
                    String fileName = model.getChatId() + "" + urlExtension;
                    String dirPath = Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/";
                    builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());

                    // Download and completion handling match the own-document branch, including
                    // the check that the holder still shows this message.
                    PRDownloader.download(model.getMsgImg(), dirPath, fileName)
                            .build()
                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                }
                            })
                            .setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {
                                }
                            })
                            .setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {
                                }
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/" + model.getChatId() + urlExtension.trim());
                                    int boundPosition = otherTextHolderChat.getAdapterPosition();
                                    if (file.exists() && boundPosition != RecyclerView.NO_POSITION && getItem(boundPosition).equals(model)) {
                                        otherTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                                        Tools.displayImageOriginal(AppLevel.getInstance(), otherTextHolderChat.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                        otherTextHolderChat.lin_to_download.setVisibility(View.GONE);
                                        otherTextHolderChat.iv_img_chat.setOnClickListener(v -> {
                                            if (chatInterFace != null) {
                                                chatInterFace.onDocClick(file.getPath());
                                            }
                                        });
                                        long file_size = file.length() / 1024;
                                        otherTextHolderChat.tv_file_name.setText(file.getName());
                                        otherTextHolderChat.tv_file_size.setText("" + file_size + " KB");
                                    }

                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // Errors are only logged, so the row keeps showing its
                                    // download area.
                                    Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                                }
                            });

                }

                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // This listener is set after both branches above, so it replaces the one set when
                // the file was already cached. It decides at tap time: the local path if the file
                // exists by then, otherwise the message URL. A download that completes later sets
                // its own listener, which replaces this one again.
                otherTextHolderChat.iv_img_chat.setOnClickListener(v -> {
                    if (chatInterFace != null) {
                        chatInterFace.onDocClick(file.exists() ? file.getPath() : model.getMsgImg());
                    }
                });
                otherTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
            }
        } else if (holder instanceof MyContactHolderView) {
            // Own contact message: a name and a number split from the message data, with ticks and
            // the own-row tap handlers. Plain TextViews are used here instead of SeeMoreTextView.
            MyContactHolderView myTextHolderChat = (MyContactHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                // Name, number and add-contact views are hidden so that only the placeholder text
                // remains.
                myTextHolderChat.tv_msg_chat.setText("You deleted this message");
                myTextHolderChat.tv_msg_number.setVisibility(View.GONE);
                myTextHolderChat.tv_add_contact.setVisibility(View.GONE);
                myTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                selectedMessage.remove(model);
                myTextHolderChat.rootView.setOnLongClickListener(null);
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {

                myTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                // All four views are shown first. The parsing step below then hides the
                // add-contact button for one's own contacts.
                myTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                myTextHolderChat.tv_msg_number.setVisibility(View.VISIBLE);
                myTextHolderChat.tv_add_contact.setVisibility(View.VISIBLE);
                // contact messages are stored as "name@number"
                if (model.getMsgData().contains("@")) {
                    // The limit of 2 splits only at the first '@'. For example, "Front Desk@12345"
                    // gives "Front Desk" and "12345", while "a@b@c" gives "a" and "b@c".
                    // getMsgData is dereferenced, so it must be non-null. Data without '@' is not
                    // split, and these views are not set for it.
                    String[] name_number = model.getMsgData().split("@", 2);
                    myTextHolderChat.tv_msg_chat.setText("" + name_number[0]);
                    // Only another member's contact offers the add-contact action, so it is hidden
                    // on one's own.
                    myTextHolderChat.tv_add_contact.setVisibility(View.GONE);
                    myTextHolderChat.tv_msg_number.setText("" + name_number[1]);
                    myTextHolderChat.cardReplyView.setVisibility(View.GONE);
                }
                if (selectedMessage.contains(model)) {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), R.color.overlay_dark_30));
                } else {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                }
                myTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // The same tick rules apply as for own text messages.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.VISIBLE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                }
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                myTextHolderChat.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return true;
                    }
                });
            }
        } else if (holder instanceof OtherContactHolderView) {
            // Another member's contact message: sender name, name and number, and an add-contact
            // button. It sets no ticks or row-level handlers.
            OtherContactHolderView otherTextHolderChat = (OtherContactHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherTextHolderChat.tv_msg_chat.setText("You deleted this message");
                otherTextHolderChat.tv_msg_number.setVisibility(View.GONE);
                otherTextHolderChat.tv_add_contact.setVisibility(View.GONE);
                otherTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), android.R.color.transparent));
                selectedMessage.remove(model);
                otherTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                // Deleted rows show no sender label.
                otherTextHolderChat.tv_msg_from.setVisibility(View.GONE);
            } else {
                otherTextHolderChat.tv_msg_from.setVisibility(View.VISIBLE);
                otherTextHolderChat.tv_msg_from.setTextWithMarquee("" + model.getSenderName());
                otherTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                otherTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                otherTextHolderChat.tv_msg_number.setVisibility(View.VISIBLE);
                otherTextHolderChat.tv_add_contact.setVisibility(View.VISIBLE);

                if (model.getMsgData().contains("@")) {
                    String[] name_number = model.getMsgData().split("@", 2);
                    otherTextHolderChat.tv_msg_chat.setText("" + name_number[0]);
                    // When the data holds an '@', the add-contact button stays visible.
                    otherTextHolderChat.tv_add_contact.setVisibility(View.VISIBLE);
                    otherTextHolderChat.tv_msg_number.setText("" + name_number[1]);
                    otherTextHolderChat.cardReplyView.setVisibility(View.GONE);
                    // The listener is attached only when the data could be split. For data without
                    // '@', the button keeps any listener from this holder's earlier binding.
                    otherTextHolderChat.tv_add_contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (chatInterFace != null) {
                                chatInterFace.ContactAdd(model);
                            }
                        }
                    });
                }
                // The shading rule is the same as for the other row types.
                if (selectedMessage.contains(model)) {
                    otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), R.color.overlay_dark_30));
                } else {
                    otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), android.R.color.transparent));
                }
                otherTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Other members' messages never show delivery ticks.
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
            }
        } else if (holder instanceof MyLocationHolderView) {
            // Own location message: a map-style preview built from the stored latitude/longitude
            // text, with an optional caption, time, ticks and the own-row tap handlers.
            MyLocationHolderView myTextHolderChat = (MyLocationHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                myTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                myTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // The preview image is hidden for a deleted location.
                myTextHolderChat.iv_img_chat.setVisibility(View.GONE);
                myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                selectedMessage.remove(model);
                myTextHolderChat.rootView.setOnLongClickListener(null);
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {

                myTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), R.color.overlay_dark_30));
                } else {
                    myTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(myTextHolderChat.rootView.getContext(), android.R.color.transparent));
                }
                // The caption is hidden when it is blank or null, the same as for image captions.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    myTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                    myTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                } else {
                    myTextHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }
                // The progress bar is hidden because the preview is handed straight to the loading
                // helper.
                myTextHolderChat.ps_bar.setVisibility(View.GONE);
                myTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                // The preview comes from Tools.viewImageFromLatLong using the message's stored
                // location value. That value's format is set by the helper.
                Tools.viewImageFromLatLong(AppLevel.getInstance(), myTextHolderChat.iv_img_chat, model.getLocation_lat_long());


                myTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // The same tick rules apply as for own text messages.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.VISIBLE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                }

                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                // A long press consumes the event and sends the message to deleteChat.
                myTextHolderChat.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return true;
                    }
                });
            }
        } else if (holder instanceof OtherLocationHolderView) {
            // Another member's location message: sender name, preview, optional caption and time,
            // plus read marking on bind.
            OtherLocationHolderView otherTextHolderChat = (OtherLocationHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                otherTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherTextHolderChat.iv_img_chat.setVisibility(View.GONE);
                otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), android.R.color.transparent));
                selectedMessage.remove(model);
                otherTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                // Deleted rows show no sender label.
                otherTextHolderChat.tv_msg_from.setVisibility(View.GONE);
            } else {
                otherTextHolderChat.tv_msg_from.setVisibility(View.VISIBLE);
                otherTextHolderChat.tv_msg_from.setTextWithMarquee("" + model.getSenderName());
                otherTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model))
                    otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), R.color.overlay_dark_30));
                else
                    otherTextHolderChat.rootView.setBackgroundColor(ContextCompat.getColor(otherTextHolderChat.rootView.getContext(), android.R.color.transparent));
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    otherTextHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                    otherTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                } else {
                    otherTextHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }
                // The preview is made visible again because a deleted binding of this holder hides
                // it.
                otherTextHolderChat.iv_img_chat.setVisibility(View.VISIBLE);

                Tools.viewImageFromLatLong(AppLevel.getInstance(), otherTextHolderChat.iv_img_chat, model.getLocation_lat_long());

                otherTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Other members' messages never show delivery ticks.
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);


                // As with other members' text and images, each bind while the status is sent calls
                // readData.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }


            }
        }
    }

    /**
     * Called by the base class when the Firestore listener fails. The base handling runs first,
     * then a short toast shows the error's localized message, and then the host is notified.
     */
    @Override
    public void onError(@NonNull FirebaseFirestoreException e) {
        super.onError(e);
        Toast.makeText(AppLevel.getInstance(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        if (chatInterFace != null) {
            chatInterFace.error();
        }
    }


    /**
     * Host callback for everything the adapter does not handle itself. Every call is made on the
     * UI thread from a bind, a listener or a base-class hook, and only when a callback is
     * registered.
     */
    public interface ChatInterFace {
        /**
         * Sent on each bind of another member's text, image or location message whose status is
         * still the sent value.
         */
        void readData(ChatData chatData);

        /**
         * Sent after the base class has applied a snapshot change.
         */
        void dataChanged();

        /**
         * Sent when the picture in an image message, from either side, is tapped.
         */
        void onImageClick(ChatData chatData);

        /**
         * Usually receives a local file path. For another member's document tapped before its
         * download exists, it receives the message URL instead.
         */
        void onDocClick(String msgImg);

        /**
         * Sent after the Firestore listener error has been shown as a toast.
         */
        void error();

        /**
         * Sent on a tap on a non-deleted message of the current user's own, of any type.
         */
        void onClick(ChatData chatData);

        /**
         * Sent on a long press on a non-deleted message of the current user's own.
         */
        void deleteChat(ChatData chatData);

        /**
         * Sent when the add-contact button is tapped on another member's contact message that
         * contains an '@'.
         */
        void ContactAdd(ChatData chatData);


    }

    /**
     * Returns the same drawable whatever URL it is given. Every document row therefore shows one
     * shared icon.
     */
    private int getDocTypeImage(String url) {
        return R.drawable.document_new;
    }

    /**
     * Views for own text messages. ButterKnife fills every field from the layout in the
     * constructor, so each id listed must exist in that layout.
     */
    public static class MyTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.linAudio)
        public LinearLayout linAudio;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tvReplyMessage)
        public TextView tvReplyMessage;
        @BindView(R.id.tvRplyImgName)
        public TextView tvRplyImgName;
        @BindView(R.id.rlIvReplyMsg)
        public RelativeLayout rlIvReplyMsg;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * ButterKnife.bind looks up each annotated id in the item view and assigns it. A required
         * id that is missing makes the bind fail when the holder is created.
         */
        public MyTextHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for other members' text messages. Unlike the other holders for other members, the
     * sender label is bound from the tv_msg_from id.
     */
    public static class OtherTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.linAudio)
        public LinearLayout linAudio;
        /**
         * The sender label is a custom text view that provides setTextWithMarquee, which the bind
         * step uses for the name.
         */
        @BindView(R.id.tv_msg_from)
        public FincasysTextView tv_msg_from;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tvReplyMessage)
        public TextView tvReplyMessage;
        @BindView(R.id.tvRplyImgName)
        public TextView tvRplyImgName;
        @BindView(R.id.rlIvReplyMsg)
        public RelativeLayout rlIvReplyMsg;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * Binding happens once per holder; the same views are then reused for every message shown
         * in it.
         */
        public OtherTextHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for own image messages, including the progress bar and the image that the bind step
     * shows and hides.
     */
    public static class MyImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;


        /**
         * The same ButterKnife binding applies to this layout's ids.
         */
        public MyImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for other members' image messages.
     */
    public static class OtherImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        /**
         * The field is named tv_msg_from but is bound from the tv_user_name id in this layout.
         */
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;

        /**
         * The same ButterKnife binding applies to this layout's ids.
         */
        public OtherImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for own document messages: the icon, the file name and size labels, and the download
     * area with its progress bar.
     */
    public static class MyDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        /**
         * The download icon is hidden whenever a download starts in the bind step.
         */
        @BindView(R.id.iv_download)
        public ImageView iv_download;
        /**
         * Holds the download controls. It is hidden once a local copy exists.
         */
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;

        /**
         * The same ButterKnife binding applies to this layout's ids.
         */
        public MyDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for other members' document messages, mirroring the own-document holder plus a sender
     * label.
     */
    public static class OtherDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        /**
         * Bound from tv_user_name, like the other holders for other members apart from the text
         * one.
         */
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.iv_download)
        public ImageView iv_download;
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;

        /**
         * The same ButterKnife binding applies to this layout's ids.
         */
        public OtherDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Views for own contact messages. The name and number use plain TextViews, and the add-contact
     * button is hidden once the data is parsed.
     */
    public static class MyContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        /**
         * Shown, then hidden again by the bind step whenever the data splits at '@'.
         */
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;

        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tvReplyMessage)
        public TextView tvReplyMessage;

        @BindView(R.id.rlIvReplyMsg)
        public RelativeLayout rlIvReplyMsg;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * The same ButterKnife binding applies to this layout's ids.
         */
        public MyContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for other members' contact messages, including the add-contact button that sends the
     * message to ContactAdd.
     */
    public static class OtherContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;
        /**
         * Bound from tv_user_name and filled with the sender's name on each normal bind.
         */
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;

        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tvReplyMessage)
        public TextView tvReplyMessage;

        @BindView(R.id.rlIvReplyMsg)
        public RelativeLayout rlIvReplyMsg;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * The same ButterKnife binding applies to this layout's ids.
         */
        public OtherContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for own location messages: a preview image, an optional caption, time and ticks.
     */
    public static class MyLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        /**
         * Always hidden by the bind step, because the preview is loaded through a helper.
         */
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;


        /**
         * The same ButterKnife binding applies to this layout's ids.
         */
        public MyLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for other members' location messages, with a sender label in place of tick handling.
     */
    public static class OtherLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        /**
         * Bound from tv_user_name and hidden for deleted messages.
         */
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;


        /**
         * The same ButterKnife binding applies to this layout's ids.
         */
        public OtherLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
