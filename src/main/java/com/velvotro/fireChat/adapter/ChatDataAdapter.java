/*
 * Renders a live Firestore query of ChatData messages as a RecyclerView chat list with ten row
 * kinds: text, image, document, contact and location, each drawn one way for the current chat
 * user's messages and another way for everyone else's. getItemViewType picks a code from the
 * sender and the message type. onCreateViewHolder inflates the matching layout into a ButterKnife
 * holder, and onBindViewHolder fills it with text, ticks and relative times, downloading missing
 * documents into app storage. User actions and list events go out through the ChatInterFace passed
 * to setUp. The highlighted selection comes in through setSelectedIds, and this shared state is
 * read on every bind.
 */
package com.velvotro.fireChat.adapter;

import android.annotation.SuppressLint;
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
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.SeeMoreTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * FirestoreRecyclerAdapter owns the item list and the snapshot listener, so getItem(position)
 * always reads the current snapshot and positions can shift between a bind and a later callback.
 * Items arrive only while the adapter is listening, which the caller starts directly or through a
 * lifecycle owner set in the options.
 */
public  class ChatDataAdapter extends FirestoreRecyclerAdapter<ChatData, RecyclerView.ViewHolder> {
    /**
     * One PrettyTime instance serves every bind. format turns a timestamp into a phrase relative
     * to the moment of binding, so a row's time text does not change until that row is bound
     * again.
     */
    public PrettyTime p = new PrettyTime();
    /**
     * Created once from the application instance. getChatUserId() from it is the id each bind
     * compares against, both to split own rows from other rows and to detect messages deleted by
     * this user.
     */
    public PreferenceManager preferenceManager=new PreferenceManager(AppLevel.getInstance());

    /**
     * Rows to highlight. contains and remove depend on ChatData.equals. The list starts empty, so
     * nothing is highlighted until setSelectedIds is called.
     */
    private List<ChatData> selectedMessage = new ArrayList<>();

    /**
     * Receiver for taps, long presses, read reports and list events. It stays null until setUp,
     * and every call site checks for null first, so the adapter also runs without a receiver.
     */
    ChatInterFace chatInterFace;

    /**
     * The options hold the query and the snapshot-to-ChatData mapping. The superclass keeps them
     * and fills the list from them.
     */
    public ChatDataAdapter(@NonNull FirestoreRecyclerOptions<ChatData> options) {
        super(options);
    }

    /**
     * Even codes mark the current user's messages and odd codes everyone else's, paired by type:
     * 0/1 text, 2/3 image, 4/5 file, 6/7 contact, 8/9 location. For example, an image from another
     * user gives 3. A type that matches none of the constants falls back to the text code of its
     * side. getMsgBy() and getMsgType() are read without null checks, so every item needs both.
     */
    @Override
    public int getItemViewType(int position) {
        // The sender and type comparisons ignore case, so the stored values do not need to match
        // the constants' capitalisation.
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
                // An unknown type from the current user renders as an own text row.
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
                // An unknown type from another user renders as an incoming text row.
                return 1;
            }

        }
    }

    /**
     * Maps each code from getItemViewType to its layout and holder class. onBindViewHolder
     * dispatches on the holder class, not the code, so a code and its holder must stay paired or
     * rows bind with the wrong branch.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == 0) {
            // The view is inflated with attachToRoot false because RecyclerView attaches item
            // views itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_silde_chat_view, viewGroup, false);
            return new MyTextHolderChat(view);
        } else if (type == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.otther_side_chat_view, viewGroup, false);
            return new OtherTextHolderChat(view);
        } else if (type == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_silde_img_chat_view, viewGroup, false);
            return new MyImageHolderChat(view);
        } else if (type == 3) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.otther_side_img_chat_view, viewGroup, false);
            return new OtherImageHolderChat(view);
        } else if (type == 4) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_silde_doc_chat_view, viewGroup, false);
            return new MyDocHolderView(view);
        } else if (type == 5) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.otther_side_doc_chat_view, viewGroup, false);
            return new OtherDocHolderView(view);
        } else if (type == 6) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_right_contact, viewGroup, false);
            return new MyContactHolderView(view);
        } else if (type == 7) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_left_contact, viewGroup, false);
            return new OtherContactHolderView(view);
        } else if (type == 8) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_right_location, viewGroup, false);
            return new MyLocationHolderView(view);
        } else if (type == 9) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_left_location, viewGroup, false);
            return new OtherLocationHolderView(view);
        } else {
            // This branch is reached only for codes outside 0 to 9, and getItemViewType returns
            // none of those.
            return null;
        }
    }

    /**
     * The superclass calls this after a snapshot has been applied to the list.
     */
    @Override
    public void onDataChanged() {
        super.onDataChanged();
        if (chatInterFace != null) {
            // The call comes after super, so the receiver sees the updated item count.
            chatInterFace.dataChanged();
        }
    }

    /**
     * Stores the caller's list itself, not a copy, then rebinds every visible row so the
     * highlights follow it. Binding a deleted message removes that message from this same list,
     * which also changes the caller's list.
     */
    public void setSelectedIds(List<ChatData> messageModels) {
        this.selectedMessage = messageModels;
        this.notifyDataSetChanged();
    }

    /**
     * Sets or replaces the receiver. Passing null turns every callback off.
     */
    public void setUp(ChatInterFace up) {
        this.chatInterFace = up;
    }

    /**
     * Each branch first tests whether msgDelete equals the current user's id. If it does, the
     * branch shows a placeholder and strips the row's actions. Otherwise it resets every view it
     * uses to a known state, because a recycled holder keeps whatever an earlier message left in
     * it. Most non-deleted branches read getMsgStatus() without a null check.
     */
    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ChatData model) {
        // Delegate.tv_block_date is a static view outside this list. Each bind with a timestamp
        // overwrites it, so it shows the date of whichever row was bound last.
        if (Delegate.tv_block_date != null) {
            if (model.getTimeStamp() != null) {
                // The pattern gives a two-digit day, a two-digit month and a four-digit year,
                // using the default locale and time zone.
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                Delegate.tv_block_date.setText("" + format.format(model.getTimeStamp()));
                Delegate.tv_block_date.setVisibility(View.VISIBLE);
            }
        }


        // Own text row.
        if (holder instanceof MyTextHolderChat) {
            MyTextHolderChat holderText = (MyTextHolderChat) holder;
            // Deleted state uses the same id test as ownership, so a message counts as deleted
            // here only when msgDelete holds this user's id, compared without case.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                holderText.tv_msg_chat.setContent("You deleted this message");
                holderText.tv_time_chat.setVisibility(View.GONE);
                holderText.imgSingleTick.setVisibility(View.GONE);
                holderText.imgDoubleTick.setVisibility(View.GONE);
                holderText.rootView.setBackgroundResource(android.R.color.transparent);
                // Removing the model keeps a deleted message from staying highlighted or being
                // treated as selected afterwards.
                selectedMessage.remove(model);
                // Clearing the long press and installing an empty click listener overwrites
                // handlers left by an earlier message this recycled view showed.
                holderText.rootView.setOnLongClickListener(null);
                holderText.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Restores the time view that the deleted branch may have hidden on this recycled
                // holder.
                holderText.tv_time_chat.setVisibility(View.VISIBLE);
                // The highlight follows membership in selectedMessage, which setSelectedIds
                // changes before it rebinds every row.
                if (selectedMessage.contains(model)) {
                    holderText.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    holderText.rootView.setBackgroundResource(android.R.color.transparent);
                }
                holderText.tv_msg_chat.setContent(model.getMsgData());
                // The reply card is hidden on every non-deleted bind, and its click does nothing.
                holderText.cardReplyView.setVisibility(View.GONE);
                holderText.cardReplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                holderText.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Ticks: MSG_SENDED shows one and MSG_READED shows two. Any other status shows
                // neither, so the row never keeps ticks from a previous message.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    holderText.imgSingleTick.setVisibility(VISIBLE);
                    holderText.imgDoubleTick.setVisibility(GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    holderText.imgSingleTick.setVisibility(GONE);
                    holderText.imgDoubleTick.setVisibility(VISIBLE);
                } else {
                    holderText.imgSingleTick.setVisibility(GONE);
                    holderText.imgDoubleTick.setVisibility(GONE);
                }
                // A tap on the row forwards the message to onClick. The long press below forwards
                // it to deleteChat.
                holderText.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });

                // Returning true reports the long press as consumed, so no click follows it.
                holderText.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return true;
                    }
                });

            }


        } else if (holder instanceof OtherTextHolderChat) {
            // Incoming text row. It follows the own text row but has no ticks and sets no
            // long-press action.
            OtherTextHolderChat holderText = (OtherTextHolderChat) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                holderText.tv_msg_chat.setContent("You deleted this message");
                holderText.tv_time_chat.setVisibility(View.GONE);
                holderText.imgSingleTick.setVisibility(View.GONE);
                holderText.imgDoubleTick.setVisibility(View.GONE);
                holderText.rootView.setBackgroundResource(android.R.color.transparent);
                // A deleted incoming message is also removed from the shared selection list.
                selectedMessage.remove(model);
                // The empty listener replaces any click handler the recycled view may still hold.
                holderText.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Restores the time view in case this holder last showed a deleted message.
                holderText.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    holderText.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    holderText.rootView.setBackgroundResource(android.R.color.transparent);
                }
                holderText.tv_msg_chat.setContent(model.getMsgData());
                holderText.cardReplyView.setVisibility(View.GONE);
                holderText.cardReplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                holderText.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Incoming rows never show delivery ticks.
                holderText.imgSingleTick.setVisibility(GONE);
                holderText.imgDoubleTick.setVisibility(GONE);
                // An incoming message still marked sent is reported through readData each time it
                // is bound. This repeats on every rebind until the stored status changes, so the
                // receiver sees duplicates for one message.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }
            }


        } else if (holder instanceof MyImageHolderChat) {
            // Own image row.
            MyImageHolderChat holderImg = (MyImageHolderChat) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                // For the placeholder, the caption view is forced visible and the image and
                // progress bar are hidden.
                holderImg.tv_msg_chat.setContent("You deleted this message");
                holderImg.tv_msg_chat.setVisibility(View.VISIBLE);
                holderImg.tv_time_chat.setVisibility(View.GONE);
                holderImg.imgSingleTick.setVisibility(View.GONE);
                holderImg.imgDoubleTick.setVisibility(View.GONE);
                holderImg.ps_bar.setVisibility(View.GONE);
                holderImg.iv_img_chat.setVisibility(View.GONE);
                holderImg.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                // Drops the delete long-press a recycled row may still carry.
                holderImg.rootView.setOnLongClickListener(null);
                holderImg.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else {

                // Undoes the deleted branch's hidden time view on reuse.
                holderImg.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    holderImg.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    holderImg.rootView.setBackgroundResource(android.R.color.transparent);
                }
                // The caption shows only for non-null text that has something besides whitespace.
                // For example, "  " trims to length 0 and hides the caption.
                if (model.getMsgData() != null) {
                    if (model.getMsgData().trim().length() > 0) {
                        holderImg.tv_msg_chat.setContent(model.getMsgData());
                        holderImg.tv_msg_chat.setVisibility(View.VISIBLE);
                    } else {
                        holderImg.tv_msg_chat.setVisibility(View.GONE);
                    }
                } else {
                    holderImg.tv_msg_chat.setVisibility(View.GONE);
                }

                // The tick rule is the same as for text rows: one tick for sent, two for read,
                // none otherwise.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    holderImg.imgSingleTick.setVisibility(VISIBLE);
                    holderImg.imgDoubleTick.setVisibility(GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    holderImg.imgSingleTick.setVisibility(GONE);
                    holderImg.imgDoubleTick.setVisibility(VISIBLE);
                } else {
                    holderImg.imgSingleTick.setVisibility(GONE);
                    holderImg.imgDoubleTick.setVisibility(GONE);
                }
                holderImg.tv_time_chat.setText(p.format(model.getTimeStamp()));

                // Hides the progress bar and shows the image view before Tools.displayImage loads
                // msgImg into it, undoing the deleted branch's hidden views.
                holderImg.ps_bar.setVisibility(View.GONE);
                holderImg.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.displayImage(AppLevel.getInstance(), holderImg.iv_img_chat, model.getMsgImg());
                // A tap on the picture goes to onImageClick. A tap elsewhere on the row goes to
                // onClick below, because the picture's own listener handles touches that land on
                // it.
                holderImg.iv_img_chat.setOnClickListener(view -> {
                    if (chatInterFace != null) {
                        chatInterFace.onImageClick(model);
                    }
                });
                holderImg.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });

                // Returning true consumes the long press, so no click follows it.
                holderImg.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return true;
                    }
                });
            }

        } else if (holder instanceof OtherImageHolderChat) {
            // Incoming image row. It sets no highlight, row tap or long press. Only the picture
            // tap and the read report act.
            OtherImageHolderChat holderImg = (OtherImageHolderChat) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                holderImg.tv_msg_chat.setContent("You deleted this message");
                holderImg.tv_time_chat.setVisibility(View.GONE);
                holderImg.imgSingleTick.setVisibility(View.GONE);
                holderImg.imgDoubleTick.setVisibility(View.GONE);
                // Hides the picture so the placeholder text stands alone.
                holderImg.iv_img_chat.setVisibility(View.GONE);
                holderImg.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                holderImg.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else {
                // Both views are made visible again in case this holder last showed a deleted
                // message.
                holderImg.tv_time_chat.setVisibility(View.VISIBLE);
                holderImg.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.displayImage(AppLevel.getInstance(), holderImg.iv_img_chat, model.getMsgImg());
                // The caption rule is the same as for own images: non-null and not blank after
                // trim.
                if (model.getMsgData() != null) {
                    if (model.getMsgData().trim().length() > 0) {
                        holderImg.tv_msg_chat.setContent(model.getMsgData());
                        holderImg.tv_msg_chat.setVisibility(View.VISIBLE);
                    } else {
                        holderImg.tv_msg_chat.setVisibility(View.GONE);
                    }
                } else {
                    holderImg.tv_msg_chat.setVisibility(View.GONE);
                }
                holderImg.imgDoubleTick.setVisibility(GONE);
                holderImg.imgDoubleTick.setVisibility(GONE);
                holderImg.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // The picture tap forwards the whole message, not its URL.
                holderImg.iv_img_chat.setOnClickListener(view -> {
                    if (chatInterFace != null) {
                        chatInterFace.onImageClick(model);
                    }
                });

                // Reports the incoming image as seen while its status is still sent. This runs on
                // every such bind.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }

            }

        } else if (holder instanceof MyDocHolderView) {
            // Own document row.
            MyDocHolderView doc_holder = (MyDocHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                doc_holder.tv_msg_chat.setContent("You deleted this message");
                doc_holder.tv_msg_chat.setVisibility(View.VISIBLE);
                doc_holder.tv_time_chat.setVisibility(View.GONE);
                doc_holder.imgSingleTick.setVisibility(View.GONE);
                doc_holder.imgDoubleTick.setVisibility(View.GONE);
                doc_holder.ps_bar.setVisibility(View.GONE);
                doc_holder.iv_img_chat.setVisibility(View.GONE);
                doc_holder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                // No delete long-press on a document already deleted by this user.
                doc_holder.rootView.setOnLongClickListener(null);
                doc_holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else {
                // Resets the time view hidden by a possible earlier deleted binding.
                doc_holder.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    doc_holder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    doc_holder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                // An optional caption is shown under the same non-blank rule as image captions.
                if (model.getMsgData() != null) {
                    if (model.getMsgData().trim().length() > 0) {
                        doc_holder.tv_msg_chat.setContent(model.getMsgData());
                        doc_holder.tv_msg_chat.setVisibility(View.VISIBLE);
                    } else {
                        doc_holder.tv_msg_chat.setVisibility(View.GONE);
                    }
                } else {
                    doc_holder.tv_msg_chat.setVisibility(View.GONE);
                }

                // The tick rule is the same as for the other own rows.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    doc_holder.imgSingleTick.setVisibility(VISIBLE);
                    doc_holder.imgDoubleTick.setVisibility(GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    doc_holder.imgSingleTick.setVisibility(GONE);
                    doc_holder.imgDoubleTick.setVisibility(VISIBLE);
                } else {
                    doc_holder.imgSingleTick.setVisibility(GONE);
                    doc_holder.imgDoubleTick.setVisibility(GONE);
                }
                doc_holder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Starting from a hidden spinner and a visible icon, the file check below decides
                // what the row shows next.
                doc_holder.ps_bar.setVisibility(View.GONE);
                doc_holder.iv_img_chat.setVisibility(View.VISIBLE);
                // Installs a process-wide VM policy with no checks enabled. This replaces the
                // policy for the whole app, not just this row.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // The local name is the chat id followed by the extension Tools takes from msgImg.
                // For example, chat id abc with extension .pdf gives abc.pdf inside
                // SocietyApp/Document under app-specific external storage.
                String ext = Tools.getUrlExtenssion(model.getMsgImg());
                File fileData = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/SocietyApp/Document/" + model.getChatId() + ext.trim());
                // File already on disk: show the document icon, hide the download area, and let an
                // icon tap open the local path.
                if (fileData.exists()) {
                    doc_holder.iv_img_chat.setVisibility(VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), doc_holder.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    doc_holder.lin_to_download.setVisibility(View.GONE);
                    doc_holder.iv_img_chat.setOnClickListener(view -> {
                        if (chatInterFace != null) {
                            chatInterFace.onDocClick(fileData.getPath());
                        }
                    });
                    // The size shown is in whole kilobytes, using integer division: 1500 bytes
                    // shows 1 KB, and anything under 1024 bytes shows 0 KB.
                    long size = fileData.length() / 1024;
                    doc_holder.tv_file_name.setText(fileData.getName());
                    doc_holder.tv_file_size.setText(size + " KB");
                } else {
                    // File not on disk yet: show the download area with its spinner instead of the
                    // download icon, and fetch msgImg. Nothing records that a fetch is already
                    // running, so every bind while the file is missing starts another request for
                    // the same name.
                    doc_holder.lin_to_download.setVisibility(View.VISIBLE);
                    doc_holder.iv_download.setVisibility(View.GONE);
                    doc_holder.ps_bar.setVisibility(View.VISIBLE);
                    // This name must match the one the existence check builds, or a finished
                    // download is never found on later binds.
                    String fileName = model.getChatId() + ext;
                    // Only the SocietyApp folder is created here, and the result of mkdirs is not
                    // checked.
                    File file = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/SocietyApp/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The download target is the Document folder inside SocietyApp, the same
                    // folder the existence check looks in.
                    String downloadDirectory = file.getPath() + File.separator + "Document/";
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    // PRDownloader saves msgImg's content as downloadDirectory plus fileName. Of
                    // its callbacks, only completion and error do anything.
                    PRDownloader.download(model.getMsgImg(), downloadDirectory, fileName)
                            .build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                }
                            }).setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {
                                }
                            }).setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {

                                }
                            }).start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    // Checks the file on disk again now that the transfer has
                                    // ended.
                                    File fileData = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/SocietyApp/Document/" + model.getChatId() + ext.trim());
                                    // While the download ran, this holder may have been recycled
                                    // for another message. It is updated only if it still sits at
                                    // a valid position whose current item equals this model.
                                    // Otherwise the next bind of this message finds the file and
                                    // shows it.
                                    int boundPosition = doc_holder.getAdapterPosition();
                                    if (fileData.exists() && boundPosition != RecyclerView.NO_POSITION && getItem(boundPosition).equals(model)) {
                                        doc_holder.iv_img_chat.setVisibility(VISIBLE);
                                        Tools.displayImageOriginal(AppLevel.getInstance(), doc_holder.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                        doc_holder.lin_to_download.setVisibility(View.GONE);
                                        doc_holder.iv_img_chat.setOnClickListener(view -> {
                                            if (chatInterFace != null) {
                                                chatInterFace.onDocClick(fileData.getPath());
                                            }
                                        });
                                        // Same whole-kilobyte integer division as the bind-time
                                        // branch.
                                        long size = fileData.length() / 1024;
                                        doc_holder.tv_file_name.setText(fileData.getName());
                                        doc_holder.tv_file_size.setText(size + " KB");

                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // Only the server's message is logged. The row keeps its
                                    // download state until it is bound again, which starts a new
                                    // attempt.
                                    Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                                }
                            });
                }
                // The row tap and long press are set after the file branch, so they apply whether
                // or not the document is on disk.
                doc_holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });

                // A long press hands the message to deleteChat and consumes the gesture.
                doc_holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return true;
                    }
                });
            }

        } else if (holder instanceof OtherDocHolderView) {
            // Incoming document row. Unlike the own document row, it gets no highlight, row tap or
            // long press. The icon tap set near the end of this branch is its only action.
            OtherDocHolderView doc_holder = (OtherDocHolderView) holder;
            if ((model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId()))) {
                doc_holder.tv_msg_chat.setContent("You deleted this message");
                doc_holder.tv_msg_chat.setVisibility(View.VISIBLE);
                doc_holder.tv_time_chat.setVisibility(View.GONE);
                doc_holder.imgSingleTick.setVisibility(View.GONE);
                doc_holder.imgDoubleTick.setVisibility(View.GONE);
                // Hides the icon so only the placeholder text shows.
                doc_holder.iv_img_chat.setVisibility(View.GONE);
                doc_holder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                doc_holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else {
                // Resets the time and icon views in case this holder last showed a deleted
                // message.
                doc_holder.tv_time_chat.setVisibility(View.VISIBLE);
                doc_holder.iv_img_chat.setVisibility(View.VISIBLE);
                if (model.getMsgData() != null) {
                    if (model.getMsgData().trim().length() > 0) {
                        doc_holder.tv_msg_chat.setContent(model.getMsgData());
                        doc_holder.tv_msg_chat.setVisibility(View.VISIBLE);
                    } else {
                        doc_holder.tv_msg_chat.setVisibility(View.GONE);
                    }
                } else {
                    doc_holder.tv_msg_chat.setVisibility(View.GONE);
                }

                // Replaces the process-wide VM policy with one that has no checks enabled, as the
                // own document row does.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                String ext = Tools.getUrlExtenssion(model.getMsgImg());
                // Built the same way as the own row's path, so a document is stored once however
                // many rows refer to it.
                File fileData = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/SocietyApp/Document/" + model.getChatId() + ext.trim());
                // On disk: icon visible, download area hidden, and name and size filled from the
                // local file.
                if (fileData.exists()) {
                    doc_holder.iv_img_chat.setVisibility(VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), doc_holder.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    doc_holder.lin_to_download.setVisibility(View.GONE);
                    doc_holder.iv_img_chat.setOnClickListener(view -> {
                        if (chatInterFace != null) {
                            chatInterFace.onDocClick(fileData.getPath());
                        }
                    });
                    // Integer division by 1024: a 2047-byte file shows 1 KB.
                    long size = fileData.length() / 1024;
                    doc_holder.tv_file_name.setText(fileData.getName());
                    doc_holder.tv_file_size.setText(size + " KB");
                } else {
                    // Missing: show the spinner in the download area and fetch the file. Each bind
                    // while the file is absent starts another request.
                    doc_holder.lin_to_download.setVisibility(View.VISIBLE);
                    doc_holder.iv_download.setVisibility(View.GONE);
                    doc_holder.ps_bar.setVisibility(View.VISIBLE);
                    // Must give the same name as the existence check above so later binds find the
                    // finished file.
                    String fileName = model.getChatId() + ext;
                    File file = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/SocietyApp/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String downloadDirectory = file.getPath() + File.separator + "Document/";
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    PRDownloader.download(model.getMsgImg(), downloadDirectory, fileName)
                            .build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                }
                            }).setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {
                                }
                            }).setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {

                                }
                            }).start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    // Re-checks the file now that the download has finished.
                                    File fileData = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/SocietyApp/Document/" + model.getChatId() + ext.trim());
                                    // Updates the row only if this holder still shows the same
                                    // message at a valid position. A recycled holder is left
                                    // alone, and a later bind picks up the file.
                                    int boundPosition = doc_holder.getAdapterPosition();
                                    if (fileData.exists() && boundPosition != RecyclerView.NO_POSITION && getItem(boundPosition).equals(model)) {
                                        doc_holder.iv_img_chat.setVisibility(VISIBLE);
                                        Tools.displayImageOriginal(AppLevel.getInstance(), doc_holder.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                        doc_holder.lin_to_download.setVisibility(View.GONE);
                                        doc_holder.iv_img_chat.setOnClickListener(view -> {
                                            if (chatInterFace != null) {
                                                chatInterFace.onDocClick(fileData.getPath());
                                            }
                                        });
                                        long size = fileData.length() / 1024;
                                        doc_holder.tv_file_name.setText(fileData.getName());
                                        doc_holder.tv_file_size.setText(size + " KB");
                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // Logs the server message only. The row stays in its download
                                    // state until it is bound again.
                                    Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                                }
                            });
                }

                doc_holder.imgDoubleTick.setVisibility(GONE);
                doc_holder.imgDoubleTick.setVisibility(GONE);
                // This listener is set after the file check above, so it passes the local path
                // once the document is downloaded, and getMsgImg() before that.
                doc_holder.iv_img_chat.setOnClickListener(view -> {
                    if (chatInterFace != null) {
                        chatInterFace.onDocClick(fileData.exists() ? fileData.getPath() : model.getMsgImg());
                    }
                });
                // The relative time is set after the download has been started. No ticks or read
                // report are sent for incoming documents.
                doc_holder.tv_time_chat.setText(p.format(model.getTimeStamp()));

            }
        } else if (holder instanceof MyContactHolderView) {
            // Own contact row. The payload holds a name and a number joined by '@'.
            MyContactHolderView contact_holder = (MyContactHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                // tv_msg_chat is a plain TextView in contact layouts, so contact rows use setText,
                // not setContent.
                contact_holder.tv_msg_chat.setText("You deleted this message");
                contact_holder.tv_msg_number.setVisibility(View.GONE);
                contact_holder.tv_add_contact.setVisibility(View.GONE);
                contact_holder.tv_time_chat.setVisibility(View.GONE);
                contact_holder.imgSingleTick.setVisibility(View.GONE);
                contact_holder.imgDoubleTick.setVisibility(View.GONE);
                contact_holder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                contact_holder.rootView.setOnLongClickListener(null);
                contact_holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Makes all four views visible again, undoing what the deleted branch hid on a
                // reused holder.
                contact_holder.tv_time_chat.setVisibility(View.VISIBLE);
                contact_holder.tv_msg_chat.setVisibility(View.VISIBLE);
                contact_holder.tv_msg_number.setVisibility(View.VISIBLE);
                contact_holder.tv_add_contact.setVisibility(View.VISIBLE);
                // split with limit 2 cuts at the first '@' only: "Name@12345" gives Name and
                // 12345, and "A@B@C" gives A and B@C. Without an '@', the name and number views
                // are not written, so they keep the layout's text or an earlier binding's text,
                // and the add button stays visible. getMsgData() is read without a null check.
                if (model.getMsgData().contains("@")) {
                    String[] valueArray = model.getMsgData().split("@", 2);
                    contact_holder.tv_msg_chat.setText("" + valueArray[0]);
                    // Own contacts are not offered the add action when the payload has an '@'.
                    contact_holder.tv_add_contact.setVisibility(View.GONE);
                    contact_holder.tv_msg_number.setText("" + valueArray[1]);
                    contact_holder.cardReplyView.setVisibility(View.GONE);
                }
                // Highlight follows membership in selectedMessage, as in the other own rows.
                if (selectedMessage.contains(model)) {
                    contact_holder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    contact_holder.rootView.setBackgroundResource(android.R.color.transparent);
                }

                contact_holder.tv_time_chat.setText(p.format(model.getTimeStamp()));


                // One tick for sent, two for read, none for any other status.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    contact_holder.imgSingleTick.setVisibility(VISIBLE);
                    contact_holder.imgDoubleTick.setVisibility(GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    contact_holder.imgSingleTick.setVisibility(GONE);
                    contact_holder.imgDoubleTick.setVisibility(VISIBLE);
                } else {
                    contact_holder.imgSingleTick.setVisibility(GONE);
                    contact_holder.imgDoubleTick.setVisibility(GONE);
                }

                contact_holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });

                // A long press forwards the contact message to deleteChat.
                contact_holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return true;
                    }
                });
            }

        } else if (holder instanceof OtherContactHolderView) {

            // Incoming contact row. Same '@' split as the own contact row, but it offers the add
            // action and sends no read report.
            OtherContactHolderView contact_holder = (OtherContactHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                contact_holder.tv_msg_chat.setText("You deleted this message");
                contact_holder.tv_msg_number.setVisibility(View.GONE);
                contact_holder.tv_add_contact.setVisibility(View.GONE);
                contact_holder.tv_time_chat.setVisibility(View.GONE);
                contact_holder.imgSingleTick.setVisibility(View.GONE);
                contact_holder.imgDoubleTick.setVisibility(View.GONE);
                contact_holder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                // The empty listener overwrites a row tap left on a recycled view.
                contact_holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // All four views are visible again, undoing a possible earlier deleted binding.
                contact_holder.tv_time_chat.setVisibility(View.VISIBLE);
                contact_holder.tv_msg_chat.setVisibility(View.VISIBLE);
                contact_holder.tv_msg_number.setVisibility(View.VISIBLE);
                contact_holder.tv_add_contact.setVisibility(View.VISIBLE);
                if (model.getMsgData().contains("@")) {
                    String[] valueArray = model.getMsgData().split("@", 2);
                    contact_holder.tv_msg_chat.setText("" + valueArray[0]);
                    // The add action forwards the whole message to ContactAdd, not the split name
                    // and number.
                    contact_holder.tv_add_contact.setVisibility(View.VISIBLE);
                    contact_holder.tv_msg_number.setText("" + valueArray[1]);
                    contact_holder.cardReplyView.setVisibility(View.GONE);
                    contact_holder.tv_add_contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatInterFace != null) {
                                chatInterFace.ContactAdd(model);
                            }
                        }
                    });
                }
                // The highlight is applied here even though this row sets no tap or long-press
                // listener.
                if (selectedMessage.contains(model)) {
                    contact_holder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    contact_holder.rootView.setBackgroundResource(android.R.color.transparent);
                }

                contact_holder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Incoming contacts never show ticks.
                contact_holder.imgSingleTick.setVisibility(GONE);
                contact_holder.imgDoubleTick.setVisibility(GONE);

            }

        } else if (holder instanceof MyLocationHolderView) {
            // Own location row.
            MyLocationHolderView my_location_holder = (MyLocationHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                my_location_holder.tv_msg_chat.setContent("You deleted this message");
                my_location_holder.tv_msg_chat.setVisibility(View.VISIBLE);
                my_location_holder.tv_time_chat.setVisibility(View.GONE);
                my_location_holder.imgSingleTick.setVisibility(View.GONE);
                my_location_holder.imgDoubleTick.setVisibility(View.GONE);
                my_location_holder.iv_img_chat.setVisibility(View.GONE);
                my_location_holder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                // Drops the delete long-press a recycled row may still carry.
                my_location_holder.rootView.setOnLongClickListener(null);
                my_location_holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Restores the time view that a deleted binding may have hidden.
                my_location_holder.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    my_location_holder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    my_location_holder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                // An optional caption is shown under the same non-blank rule as image captions.
                if (model.getMsgData() != null) {
                    if (model.getMsgData().trim().length() > 0) {
                        my_location_holder.tv_msg_chat.setVisibility(View.VISIBLE);
                        my_location_holder.tv_msg_chat.setContent(model.getMsgData());
                    } else {
                        my_location_holder.tv_msg_chat.setVisibility(View.GONE);
                    }
                } else {
                    my_location_holder.tv_msg_chat.setVisibility(View.GONE);
                }
                // Hides the spinner and shows the image view, undoing the deleted branch.
                my_location_holder.ps_bar.setVisibility(View.GONE);
                my_location_holder.iv_img_chat.setVisibility(View.VISIBLE);
                // Tools fills iv_img_chat from the location string stored in
                // getLocation_lat_long().
                Tools.viewImageFromLatLong(AppLevel.getInstance(), my_location_holder.iv_img_chat, model.getLocation_lat_long());
                my_location_holder.tv_time_chat.setText(p.format(model.getTimeStamp()));

                // Same tick rule as the other own rows.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    my_location_holder.imgSingleTick.setVisibility(VISIBLE);
                    my_location_holder.imgDoubleTick.setVisibility(GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    my_location_holder.imgSingleTick.setVisibility(GONE);
                    my_location_holder.imgDoubleTick.setVisibility(VISIBLE);
                } else {
                    my_location_holder.imgSingleTick.setVisibility(GONE);
                    my_location_holder.imgDoubleTick.setVisibility(GONE);
                }

                my_location_holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });

                // A long press hands the location message to deleteChat and consumes the gesture.
                my_location_holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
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
            // Incoming location row. It has no highlight actions, only the read report.
            OtherLocationHolderView other_location_holder = (OtherLocationHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                other_location_holder.tv_msg_chat.setContent("You deleted this message");
                other_location_holder.tv_time_chat.setVisibility(View.GONE);
                other_location_holder.imgSingleTick.setVisibility(View.GONE);
                other_location_holder.imgDoubleTick.setVisibility(View.GONE);
                // Hides the preview so the placeholder text stands alone.
                other_location_holder.iv_img_chat.setVisibility(View.GONE);
                other_location_holder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                other_location_holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Undoes the hidden time view from a possible earlier deleted binding.
                other_location_holder.tv_time_chat.setVisibility(View.VISIBLE);

                if (selectedMessage.contains(model)) {
                    other_location_holder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    other_location_holder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                // The caption shows only when msgData is non-null and not blank after trimming.
                if (model.getMsgData() != null) {
                    if (model.getMsgData().trim().length() > 0) {
                        other_location_holder.tv_msg_chat.setVisibility(View.VISIBLE);
                        other_location_holder.tv_msg_chat.setContent(model.getMsgData());
                    } else {
                        other_location_holder.tv_msg_chat.setVisibility(View.GONE);
                    }
                } else {
                    other_location_holder.tv_msg_chat.setVisibility(View.GONE);
                }
                // Shows the preview view before Tools fills it from the stored location string.
                other_location_holder.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.viewImageFromLatLong(AppLevel.getInstance(), other_location_holder.iv_img_chat, model.getLocation_lat_long());
                other_location_holder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                other_location_holder.imgSingleTick.setVisibility(GONE);
                other_location_holder.imgDoubleTick.setVisibility(GONE);
                // An incoming location still marked sent is reported to readData on every such
                // bind.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }
            }

        }

    }

    /**
     * The superclass calls this when the query listener fails. super runs first, then a short
     * toast shows the message, and finally the receiver's error callback runs. The "" + prefix
     * turns a null message into the text null rather than failing.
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
     * Callbacks from the adapter to the screen that hosts the list. They are all called on the
     * thread that binds rows or delivers snapshots.
     */
    public interface ChatInterFace {
        /**
         * Called after each snapshot has been applied, from onDataChanged.
         */
        void dataChanged();

        /**
         * Called after a query failure has been shown as a toast.
         */
        void error();

        /**
         * A row tap on an own text, image, document, contact or location message that is not
         * deleted.
         */
        void onClick(ChatData chatData);
        /**
         * A tap on the add button of an incoming contact whose data contains '@'.
         */
        void ContactAdd(ChatData chatData);

        /**
         * An incoming text, image or location message bound while its status is MSG_SENDED. This
         * can arrive several times for one message.
         */
        void readData(ChatData chatData);

        /**
         * Receives a local file path once the document exists. For incoming documents not yet on
         * disk, it receives the remote msgImg value instead.
         */
        void onDocClick(String doc);

        /**
         * A tap on the picture of an image message, from either side.
         */
        void onImageClick(ChatData chatData);

        /**
         * A long press on an own text, image, document, contact or location row that is not
         * deleted.
         */
        void deleteChat(ChatData chatData);
    }

    public static class MyTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;

        @BindView(R.id.tvReplyMessage)
        public TextView tvReplyMessage;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;

        @BindView(R.id.rlIvReplyMsg)
        public RelativeLayout rlIvReplyMsg;

        @BindView(R.id.tvRplyImgName)
        public TextView tvRplyImgName;

        @BindView(R.id.linAudio)
        public LinearLayout linAudio;

        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * Runs once per inflated view. Later binds reuse the same field references.
         */
        public MyTextHolderChat(@NonNull View itemView) {
            super(itemView);
            // Binding runs in the constructor, so the fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every document row gets this same icon, whatever its url.
     */
    private int getDocTypeImage(String url) {

        return R.drawable.document_new;
    }

    /**
     * Holder for incoming text rows. Its ids match the own text holder, so both layouts must
     * define the same set.
     */
    public static class OtherTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;

        @BindView(R.id.tvReplyMessage)
        public TextView tvReplyMessage;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;

        @BindView(R.id.rlIvReplyMsg)
        public RelativeLayout rlIvReplyMsg;

        @BindView(R.id.tvRplyImgName)
        public TextView tvRplyImgName;

        @BindView(R.id.linAudio)
        public LinearLayout linAudio;

        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * Binds the fields once, when RecyclerView creates this holder.
         */
        public OtherTextHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for own image rows. It adds the picture view and a progress bar to the text row's
     * fields.
     */
    public static class MyImageHolderChat extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;

        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;

        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * Requires the own image layout to contain every id listed above.
         */
        public MyImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for incoming image rows. It has no progress bar, and the bind code never reads one
     * for this side.
     */
    public static class OtherImageHolderChat extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;

        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        /**
         * ButterKnife fills the six views from the incoming image layout.
         */
        public OtherImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for own document rows. lin_to_download is the area shown while the file is missing,
     * and tv_file_name and tv_file_size are filled only once the file exists locally.
     */
    public static class MyDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;

        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.iv_download)
        public ImageView iv_download;

        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;

        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;

        /**
         * Bound once at creation. The download callback later writes into these same fields if the
         * holder still shows its message.
         */
        public MyDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for incoming document rows, with the same download-related views as the own document
     * holder.
     */
    public static class OtherDocHolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;

        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;

        @BindView(R.id.iv_download)
        public ImageView iv_download;

        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;

        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;

        /**
         * Requires every listed id to exist in the incoming document layout.
         */
        public OtherDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for own contact rows. tv_msg_chat holds the name, tv_msg_number the number, and
     * tv_add_contact the add button.
     */
    public static class MyContactHolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.tvReplyMessage)
        public TextView tvReplyMessage;

        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;

        @BindView(R.id.rlIvReplyMsg)
        public RelativeLayout rlIvReplyMsg;

        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * Bound once at creation, from the own contact bubble layout.
         */
        public MyContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for incoming contact rows. tv_add_contact is the view whose tap reaches ContactAdd.
     */
    public static class OtherContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.tvReplyMessage)
        public TextView tvReplyMessage;

        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;

        @BindView(R.id.rlIvReplyMsg)
        public RelativeLayout rlIvReplyMsg;

        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * Bound once at creation, from the incoming contact bubble layout.
         */
        public OtherContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for own location rows. iv_img_chat shows the location preview, and ps_bar is hidden
     * on each non-deleted bind.
     */
    public static class MyLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;

        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        /**
         * Requires the own location layout to define every id above, ps_bar included.
         */
        public MyLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for incoming location rows. It has no progress bar field.
     */
    public static class OtherLocationHolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;

        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;

        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;

        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        /**
         * Bound once at creation, from the incoming location bubble layout.
         */
        public OtherLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
