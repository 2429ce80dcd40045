/*
 * RecyclerView adapter that shows one row per block in a BlockResponse, using the block's name as
 * the row text. It reports a tapped block through BlockInterface. setUpInterFace must be called
 * before any row is tapped, because the click lambda calls blockInterface directly.
 */
package com.velvotro.registration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.BlockResponse;
import com.velvotro.utils.FincasysTextView;

public class SelectBlockAdapter extends RecyclerView.Adapter<SelectBlockAdapter.MyViewHolder> {

  private final Context context;
  private final BlockResponse blockResponce;
  private BlockInterface blockInterface;

  public SelectBlockAdapter(Context context, BlockResponse blockResponce) {
    this.context = context;
    this.blockResponce = blockResponce;
  }


  @Override
  public int getItemCount() {
    // The row count is the size of the block list, so the response and its list must not be null.
    return blockResponce.getBlock().size();
  }

  public interface BlockInterface {
    /**
     * The adapter passes the block id as both blockId and id. For example, a block with id "7" at
     * position 2 gives ("7", name, "7", 2).
     */
    void blockClick(String blockId, String blockName, String id, int pos);
  }

  /**
   * This is a method for setting up the interface to click the object
   *
   * @param upInterFace listener for block click event
   */
  public void setUpInterFace(BlockInterface upInterFace) {
    blockInterface = upInterFace;
  }

  @SuppressLint({})
  @Override
  public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
    // The "" + concatenation turns a null block name into the text "null" instead of failing.
    myViewHolder.textView.setTextWithMarquee(String.valueOf("" + blockResponce.getBlock().get(position).getBlockName()));

    /**
     * This is a item click listener from recyclerview
     */
    myViewHolder.itemView.setOnClickListener(view -> blockInterface.blockClick(blockResponce.getBlock().get(position).getBlockId(), blockResponce.getBlock().get(position).getBlockName(), blockResponce.getBlock().get(position).getBlockId(), position));
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // Inflates with the parent for layout params but does not attach, because RecyclerView adds
    // the view itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custome_selectblockview, viewGroup, false);

    return new MyViewHolder(view);
  }

  public class MyViewHolder extends RecyclerView.ViewHolder { // inner class

    @BindView(R.id.blockname)
    public FincasysTextView textView;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      // Fills textView from the row layout. onBindViewHolder relies on this.
      ButterKnife.bind(this, itemView);
    }
  }
}
