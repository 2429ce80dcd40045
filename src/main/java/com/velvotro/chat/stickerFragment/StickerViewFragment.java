/*
 * Shows one category of emoji as an 8-column grid, reading the full emoji set from Paper storage
 * under the key EmojiResponse's class name. onCreateView inflates the layout, binds the views and
 * initialises Paper; onViewCreated then fills the grid, so the Paper read always follows the init.
 * The category is picked by comparing each category name with strType without regard to case. If
 * nothing is stored under the key, the grid gets no adapter and stays empty.
 */
package com.velvotro.chat.stickerFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.chat.adaptor.ChatStickerAdapter;
import com.velvotro.networkResponce.EmojiResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StickerViewFragment extends Fragment {

    private final String msgType = "";
    /**
     * Created once per fragment and handed to the adapter, so it is cleared and refilled in place
     * instead of replaced.
     */
    private final List<EmojiResponse.EmojiCategory.Emoji> emojiList;
    private String strType;
    @BindView(R.id.recyclerViewEmoji)
    public RecyclerView recyclerViewEmoji;
    @BindView(R.id.progressEmoji)
    public ProgressBar progressEmoji;

    /**
     * Leaves strType null; equalsIgnoreCase(null) is false, so no category matches and the grid
     * shows an adapter over an empty list.
     */
    public StickerViewFragment() {
        emojiList = new ArrayList<>();
    }

    /**
     * typeStr is kept only in a field, so it is lost if the fragment is recreated through the
     * no-argument constructor.
     */
    public StickerViewFragment(String typeStr) {
        emojiList = new ArrayList<>();
        this.strType = typeStr;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji, container, false);
        ButterKnife.bind(this, view);
        // requireNonNull throws if the fragment has no context, so this relies on being attached
        // when the view is created.
        Paper.init(Objects.requireNonNull(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent();

    }

    private void initComponent() {

        // The stored object is read twice, once to test for null and once to use it.
        if (Paper.book().read(EmojiResponse.class.getName()) != null) {
            EmojiResponse emojiResponse = Paper.book().read(EmojiResponse.class.getName());
            emojiList.clear();

            // Stops at the first match: with categories "Smileys" and "Animals" and strType
            // "animals", only the second category's emoji are added.
            for (int i = 0; i < emojiResponse.getEmojiCategory().size(); i++) {
                if (emojiResponse.getEmojiCategory().get(i).getEmojiCategory().equalsIgnoreCase(strType)) {
                    emojiList.addAll(emojiResponse.getEmojiCategory().get(i).getEmoji());
                    break;
                }
            }
            recyclerViewEmoji.setHasFixedSize(true);
            // Eight columns per row, so twenty emoji fill two full rows and four cells of a third.
            recyclerViewEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            ChatStickerAdapter chatStickerAdapter = new ChatStickerAdapter(getActivity(), emojiList);
            recyclerViewEmoji.setAdapter(chatStickerAdapter);
            // Sticker clicks are not handled in this fragment
            chatStickerAdapter.setOnClickListener((positions, imageUrl, onClick) -> {
            });
        }
    }


}
