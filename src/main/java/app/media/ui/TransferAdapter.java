/*
 * Shows the transition picker, each row holding a TransferItem's icon in a circular image and its
 * name. The row at selectedPosition gets a width-4 border and the selected colour on both the
 * border and the text. All other rows get a width-2 black border and the unselected text colour.
 * Each holder registers a MultiClickListener of kind 1, which applies the clicked item's type as
 * the movie's effect index and moves selectedPosition.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartenia.slideshowmaker_pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import model.TransferItem;

import java.util.ArrayList;

public class TransferAdapter extends RecyclerView.Adapter {
    public final ArrayList<TransferItem> transfers;
    public final Context context;
    public final TransferHost host;
    /**
     * Starts at 1, so the second item is highlighted before any click; with fewer than two items
     * no row is highlighted.
     */
    public int selectedPosition = 1;

    public interface TransferHost {
    }

    public class TransferHolder extends RecyclerView.ViewHolder {
        // Owning adapter, used by the click handler.
        public final TransferAdapter adapter = TransferAdapter.this;
        public final CircleImageView transferImage;
        public final TextView transferText;

        public TransferHolder(View itemView) {
            super(itemView);
            this.transferImage = (CircleImageView) itemView.findViewById(R.id.transfer_img);
            this.transferText = (TextView) itemView.findViewById(R.id.transfer_txt);
            // Kind 1 reads this holder's adapter to reach the transfer list, host and selection.
            itemView.setOnClickListener(new MultiClickListener(this, 1));
        }
    }

    public TransferAdapter(ArrayList<TransferItem> transfers, Context context, TransferHost host) {
        this.transfers = transfers;
        this.context = context;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new TransferHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transfer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TransferHolder transferHolder = (TransferHolder) holder;
        // Both branches set the icon, border width, border colour and text, so a reused holder
        // keeps nothing from its last row.
        if (this.selectedPosition == position) {
            transferHolder.transferImage.setImageResource(this.transfers.get(position).iconRes);
            transferHolder.transferImage.setBorderWidth(4);
            transferHolder.transferImage.setBorderColor(this.context.getResources().getColor(R.color.selected_border));
            transferHolder.transferText.setText(this.transfers.get(position).name);
            transferHolder.transferText.setTextColor(this.context.getResources().getColor(R.color.selected_border));
            return;
        }
        transferHolder.transferImage.setImageResource(this.transfers.get(position).iconRes);
        transferHolder.transferImage.setBorderWidth(2);
        transferHolder.transferImage.setBorderColor(this.context.getResources().getColor(android.R.color.black));
        transferHolder.transferText.setText(this.transfers.get(position).name);
        transferHolder.transferText.setTextColor(this.context.getResources().getColor(R.color.un_selected_white));
    }

    @Override
    public int getItemCount() {
        return this.transfers.size();
    }
}
