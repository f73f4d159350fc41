/*
 * Shows note items in a RecyclerView and builds a plain-text summary of them for sharing. Each
 * NoteItem holds a session, a booth or a personal note, and both onBindViewHolder and
 * buildShareText test those three parts to choose texts and date formats. The items list comes
 * from BaseRecyclerAdapter and is filled by NotesFragment. Row taps go through onItemClick to the
 * NoteItemClickListener given to the constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PersonalNote;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NotesAdapter extends BaseRecyclerAdapter<NoteItem, NotesAdapter.ViewHolder> {

    /**
     * onItemClick calls this without a check, so it must be non-null before any row is tapped.
     */
    private NoteItemClickListener listener;

    interface NoteItemClickListener {
        /**
         * Called when a note item is clicked.
         * @param noteItem the underlying note item model.
         */
        void openNoteDetail(NoteItem noteItem, int position);
    }

    NotesAdapter(NoteItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public NotesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The three blocks below are separate ifs, not else-ifs. If a row has more than one part
        // set, the last matching block wins: personal note over booth over session.
        NoteItem noteItem = items.get(position);

        if (noteItem.getSession() != null) {
            Session note = noteItem.getSession();
            holder.noteTitle.setText(note.getTitle());
            holder.noteText.setText(note.getSavedNote());
            // A session's date and time are separate strings, joined with a hyphen to fit the
            // parse pattern: full weekday name, comma, day, full month name and year, then a
            // hyphen, then hour, minute and AM/PM marker.
            String start = String.format("%s-%s", note.getDate(), note.getStartTime());
            String end = String.format("%s-%s", note.getDate(), note.getEndTime());
            long startMillis = DateFormatter.parseToMillis(start, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
            long endMillis = DateFormatter.parseToMillis(end, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
            // Start and end are formatted as one range with abbreviated weekday and month.
            String formatted = DateUtils.formatDateRange(
                    holder.itemView.getContext(), startMillis, endMillis,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                            | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH);
            holder.noteTime.setText(formatted);
            holder.noteLastEditIcon.setVisibility(View.GONE);
        }

        if (noteItem.getBooth() != null) {
            holder.noteTitle.setText(noteItem.getBooth().getExhibitorName());
            holder.noteText.setText(noteItem.getBooth().getSavedNote());
            holder.noteLastEditIcon.setVisibility(View.GONE);
            // A booth's time line is the localized message 6013, a space, then the booth label.
            holder.noteTime.setText(
                    String.format("%s %s",
                            MessageFormatter.getInstance(holder.itemView.getContext()).getMessage(6013),
                            noteItem.getBooth().getBoothLabel()));
        }

        if (noteItem.getNote() != null) {
            holder.noteTitle.setText(noteItem.getNote().getTitle());
            holder.noteText.setText(noteItem.getNote().getContent());
            // Only personal notes show the edit icon, and every other branch sets it to GONE, so a
            // recycled row always gets the right icon visibility.
            holder.noteTime.setVisibility(View.VISIBLE);
            holder.noteLastEditIcon.setVisibility(View.VISIBLE);
            holder.noteLastEditIcon.setImageResource(R.drawable.ic_mode_edit_black);
            // getEditedTime is taken as epoch milliseconds and shown relative to now, for example
            // a number of minutes or hours ago.
            holder.noteTime.setText(DateUtils.getRelativeTimeSpanString(noteItem.getNote().getEditedTime()));
        }

        // The handler keeps the bind-time position and looks the item up in items only when the
        // row is tapped.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));

    }

    /**
     * Notifies the listener about the note item that was clicked.
     * @param position position of item clicked
     * @param v view clicked.
     */
    void onItemClick(int position, View v) {
        listener.openNoteDetail(items.get(position), position);
    }

    /**
     * Builds the text that should be used in a share all intent.
     * @param context Context
     * @return share string
     */
    String buildShareText(Context context) {
        // LinkedHashMap keeps sections in the order their first item appears in items. For
        // example, items ordered session, booth, note give keys S, E, P, so the text lists
        // sessions, then exhibitors, then personal notes.
        Map<String, List<String>> sectionItems = new LinkedHashMap<>();

        for (int i = 0; i < items.size(); i++) {
            // Booth is tested before session and note here, so each item goes into exactly one
            // section even if several parts are set.
            if (items.get(i).getBooth() != null) {
                // this is a booth item
                Booth b = items.get(i).getBooth();
                if (!sectionItems.containsKey("E")) {
                    sectionItems.put("E", new ArrayList<>());
                }
                List<String> list = sectionItems.get("E");
                // Each exhibitor entry is the exhibitor name, then tab-indented lines holding the
                // word Booth with the booth label, and the saved note.
                list.add(String.format("%s\n\t%s %s\n\t%s", b.getExhibitorName(), "Booth", b.getBoothLabel(), b.getSavedNote()));
            } else if (items.get(i).getSession() != null) {
                // this is a session
                Session s = items.get(i).getSession();
                if (!sectionItems.containsKey("S")) {
                    sectionItems.put("S", new ArrayList<>());
                }
                List<String> list = sectionItems.get("S");
                String start = String.format("%s-%s", s.getDate(), s.getStartTime());
                String end = String.format("%s-%s", s.getDate(), s.getEndTime());
                // Uses the same parse pattern and range flags as onBindViewHolder, so shared times
                // match the list rows.
                String formatted = DateUtils.formatDateRange(
                        context,
                        DateFormatter.parseToMillis(start, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a"),
                        DateFormatter.parseToMillis(end, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a"),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                                | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH);
                list.add(String.format("%s\n\t%s\n\t%s", s.getTitle(), formatted, s.getSavedNote()));
            } else if (items.get(i).getNote() != null) {
                // this is a generic note
                PersonalNote n = items.get(i).getNote();
                if (!sectionItems.containsKey("P")) {
                    sectionItems.put("P", new ArrayList<>());
                }
                List<String> list = sectionItems.get("P");
                // Here personal notes get an absolute date and time of the last edit, unlike the
                // relative span in the list rows.
                String formatted = DateUtils.formatDateTime(
                        context,
                        n.getEditedTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
                list.add(String.format("%s\n\t%s\n\t%s", n.getTitle(), formatted, n.getContent()));
            }
        }

        StringBuilder shareText = new StringBuilder();
        for (String key : sectionItems.keySet()) {
            // Each section starts with two newlines and a bullet heading taken from a localized
            // message. Every entry follows as a tab-indented bullet and a blank line. Messages
            // 6462, 6463 and 6464 are the same ones NotesFragment uses for its section headers.
            switch (key) {
                case "S":
                    shareText.append(
                            String.format("\n\n\u2022 %s\n",
                                    MessageFormatter.getInstance(context).getMessage(6462)));
                    List<String> sessions = sectionItems.get("S");
                    for (int i = 0; i < sessions.size(); i++) {
                        shareText.append(String.format("\t\u2022 %s\n\n", sessions.get(i)));
                    }
                    break;
                case "E":
                    shareText.append(
                            String.format("\n\n\u2022 %s\n",
                                    MessageFormatter.getInstance(context).getMessage(6463)));
                    List<String> exhibitors = sectionItems.get("E");
                    for (int i = 0; i < exhibitors.size(); i++) {
                        shareText.append(String.format("\t\u2022 %s\n\n", exhibitors.get(i)));
                    }
                    break;
                case "P":
                    shareText.append(
                            String.format("\n\n\u2022 %s\n",
                                    MessageFormatter.getInstance(context).getMessage(6464)));
                    List<String> notes = sectionItems.get("P");
                    for (int i = 0; i < notes.size(); i++) {
                        shareText.append(String.format("\t\u2022 %s\n\n", notes.get(i)));
                    }
                    break;
            }

        }
        // The result is an empty string when items is empty or no item has any part set.
        return shareText.toString();
    }

    /**
     * Holds the four views of a note row. ButterKnife.bind fills these package-private fields by
     * id through NotesAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.note_title) TextView noteTitle;
        @BindView(R.id.note_text) TextView noteText;
        @BindView(R.id.note_time) TextView noteTime;
        @BindView(R.id.note_last_edit_icon) ImageView noteLastEditIcon;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
