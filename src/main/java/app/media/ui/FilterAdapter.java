/*
 * Shows a list of FilterItem entries, each with a Glide-loaded thumbnail and a name. Only the row
 * at selectedPosition gets a border and black text; all other rows get no border and the
 * unselected colour. Each holder hands its own clicks to a MultiActionClickListener of kind 1.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.MultiActionClickListener;

import com.bumptech.glide.Glide;
import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.view.RoundRectView;

import model.FilterItem;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter {
    public final ArrayList<FilterItem> filters;
    public final Context context;
    public final FilterHost host;
    /**
     * Starts at 0, so the first filter is drawn as selected until this changes; a value outside
     * 0..size-1, such as -1, leaves every row unselected.
     */
    public int selectedPosition = 0;

    /**
     * Declares no methods; it only gives a type to the host reference kept here.
     */
    public interface FilterHost {
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        // Owning adapter, used by the click handler.
        public final FilterAdapter adapter = FilterAdapter.this;
        public final RoundRectView borderView;
        public final ImageView filterImage;
        public final TextView filterText;

        public FilterHolder(View itemView) {
            super(itemView);
            this.borderView = (RoundRectView) itemView.findViewById(R.id.filterContainer);
            this.filterImage = (ImageView) itemView.findViewById(R.id.filter_img);
            this.filterText = (TextView) itemView.findViewById(R.id.filter_txt);
            // Attached once per created holder, and it is passed the holder rather than a fixed
            // position.
            itemView.setOnClickListener(new MultiActionClickListener(this, 1));
        }
    }

    public FilterAdapter(ArrayList<FilterItem> filters, Context context, FilterHost host) {
        this.filters = filters;
        this.context = context;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new FilterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false));
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FilterHolder filterHolder = (FilterHolder) holder;
        // Both branches load the same thumbnail and name and differ only in border width, border
        // colour and text colour. Each branch sets all three, so a reused holder keeps no styling
        // from its previous row.
        if (this.selectedPosition == position) {
            // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full
            // image loads.
            Glide.with(this.context).load(this.filters.get(position).thumbnail).thumbnail(0.1f).into(filterHolder.filterImage);
            filterHolder.borderView.setBorderWidth(this.context.getResources().getDimension(R.dimen.border_width));
            filterHolder.borderView.setBorderColor(this.context.getResources().getColor(R.color.selected_border));
            filterHolder.filterText.setText(this.filters.get(position).name);
            filterHolder.filterText.setTextColor(this.context.getResources().getColor(R.color.black));
            return;
        }
        Glide.with(this.context).load(this.filters.get(position).thumbnail).thumbnail(0.1f).into(filterHolder.filterImage);
        // Zero width together with a transparent colour leaves no visible border.
        filterHolder.borderView.setBorderWidth(0.0f);
        filterHolder.borderView.setBorderColor(this.context.getResources().getColor(android.R.color.transparent));
        filterHolder.filterText.setText(this.filters.get(position).name);
        filterHolder.filterText.setTextColor(this.context.getResources().getColor(R.color.un_selected_white));
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }
}
