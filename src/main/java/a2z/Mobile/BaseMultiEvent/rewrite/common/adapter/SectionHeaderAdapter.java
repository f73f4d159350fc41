/*
 * Wraps a list adapter and places a titled header row before chosen rows of it. It keeps the
 * headers sorted, each with the position at which it is shown. setSections computes those
 * positions from the wrapped row each header precedes. Each lookup then turns a shown position
 * either into a header or into a wrapped row, by counting the headers before it. View types are
 * shifted up by one so that header type 0 cannot clash with the wrapped adapter's types. Under a
 * GridLayoutManager, header rows fill a whole line.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shows another adapter's rows with a titled header row before each section. A section starts at
 * a row of the wrapped adapter (SectionItem.firstPosition); in a grid the headers span the width.
 */
public class SectionHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The wrapped adapter's view types are shifted up by one so that this value stays free for
     * headers.
     */
    private static final int SECTION_TYPE = 0;

    /** A header: the wrapped adapter's row it stands before, and its title. */
    public static class SectionItem {
        final int firstPosition;
        final CharSequence title;
        /**
         * The position at which the header is shown, counting earlier headers; setSections sets
         * it.
         */
        int sectionedPosition;

        public SectionItem(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    private final LayoutInflater inflater;
    private final int sectionLayout;
    private final int textViewId;
    private final RecyclerView.Adapter baseAdapter;
    private final List<SectionItem> sections = new ArrayList<>();

    public SectionHeaderAdapter(Context context, int sectionLayout, int textViewId, RecyclerView recyclerView,
            RecyclerView.Adapter baseAdapter) {
        this.inflater = LayoutInflater.from(context);
        this.sectionLayout = sectionLayout;
        this.textViewId = textViewId;
        this.baseAdapter = baseAdapter;
        // Only whole-data changes of the wrapped adapter are relayed, and they are relayed as a
        // whole-data change here.
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        // The span lookup is installed only when the grid is already set at construction time;
        // headers take every span, and all other rows take one.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSection(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /** Replaces the headers; they are ordered by the row they stand before. */
    public void setSections(SectionItem[] items) {
        sections.clear();
        sections.addAll(Arrays.asList(items));
        // The headers are ordered by the wrapped row they precede, which is the order basePosition
        // and the shown positions rely on.
        Collections.sort(sections, (a, b) -> a.firstPosition - b.firstPosition);
        for (int i = 0; i < sections.size(); i++) {
            // Headers before rows 0 and 3 are shown at 0 and 4: header, rows 0 to 2 at positions 1
            // to 3, header, then row 3 at position 5.
            sections.get(i).sectionedPosition = sections.get(i).firstPosition + i;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        sections.clear();
        notifyDataSetChanged();
    }

    private boolean isSection(int position) {
        return sectionAt(position) != null;
    }

    private SectionItem sectionAt(int position) {
        // A linear scan that returns null for every non-header position.
        for (SectionItem section : sections) {
            if (section.sectionedPosition == position) {
                return section;
            }
        }
        return null;
    }

    /** The wrapped adapter's row shown at this position. */
    private int basePosition(int position) {
        int headersBefore = 0;
        for (SectionItem section : sections) {
            // With headers at 0 and 4, position 5 has two headers before it and shows wrapped row
            // 3.
            if (section.sectionedPosition < position) {
                headersBefore++;
            }
        }
        return position - headersBefore;
    }

    @Override
    public int getItemCount() {
        // Each header adds one row to the wrapped adapter's count.
        return baseAdapter.getItemCount() + sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A wrapped type 0 is reported as 1; onCreateViewHolder subtracts the one again.
        return isSection(position) ? SECTION_TYPE : baseAdapter.getItemViewType(basePosition(position)) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            return new RecyclerView.ViewHolder(inflater.inflate(sectionLayout, parent, false)) {
            };
        }
        return baseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionItem section = sectionAt(position);
        if (section != null) {
            // The section layout must contain a TextView with textViewId.
            View title = holder.itemView.findViewById(textViewId);
            ((TextView) title).setText(section.title);
        } else {
            // Non-header holders were created by the wrapped adapter, so it binds them at its own
            // row index.
            baseAdapter.onBindViewHolder(holder, basePosition(position));
        }
    }
}
