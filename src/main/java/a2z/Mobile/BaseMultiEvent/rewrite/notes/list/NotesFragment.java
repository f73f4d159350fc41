/*
 * Shows the event's notes in a two-column grid split into session, exhibitor and personal note
 * sections, and lets the user share them all as plain text. The presenter is built from the
 * event's database and preferences, and it reloads on every resume once it exists. showNotes
 * appends each incoming list and records the position of its header. showSectionHeaders, run from
 * the presenter's onLoadComplete, then hands those headers to SectionHeaderAdapter and installs it
 * on the list. Tapping a row opens NoteActivity with that item.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.BasePresenterFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.common.adapter.SectionHeaderAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.widget.SpacingItemDecoration;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NotesFragment extends BasePresenterFragment<NotesListPresenter, NotesContract.View>
        implements NotesAdapter.NoteItemClickListener, NotesContract.View {

    /**
     * Header positions collected by showNotes. clearNotes empties it, and showSectionHeaders
     * copies it into sectionAdapter.
     */
    List<SectionHeaderAdapter.SectionItem> sections;
    /**
     * Wraps adapter with header rows. This adapter, not adapter, is what the RecyclerView shows
     * once showSectionHeaders runs.
     */
    SectionHeaderAdapter sectionAdapter;
    NotesContract.Presenter presenter;

    @BindView(R.id.generic_list) RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    private Unbinder unbinder;
    private NotesAdapter adapter;
    /**
     * Read from the arguments in onCreate; createPresenterFactory uses it to find the event's
     * database and preferences.
     */
    private String eventId;

    /**
     * Reloads the notes each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The presenter is null until onPresenterCreated is called. Once it is set, every resume reloads
        // the notes.
        if (presenter != null) {
            presenter.loadNotes(false);
        }

    }

    @Override
    protected PresenterFactory<NotesListPresenter> createPresenterFactory() {
        PresenterFactory<NotesListPresenter> result = null;
        try {
            // Both stores are looked up by eventId. If either throws IOException, the stack trace
            // is printed and null is returned.
            result = new NotesPresenterFactory(EventDatabaseManager.getInstance(getActivity()).getDatabase(eventId), PreferenceStore.getInstance(getContext()).getPreferences(eventId));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPresenterCreated(NotesListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one newInstance writes.
            eventId = getArguments().getString("chirpeevent");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        setupRecyclerView(v);
        // Without this, onCreateOptionsMenu is not called and the share action never appears.
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_notes, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String shareText;
        Intent shareIntent;
        // Every item, handled here or not, still goes to super afterwards.
        switch (item.getItemId()) {
            case R.id.action_share_all:
                // The share text is built from the adapter's current items, so it reflects
                // whatever the last load added.
                shareText = adapter.buildShareText(getContext());
                shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The subject uses message 6466 as a format string with the AppName setting as its
                // argument. The chooser title is message 6465.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        String.format(
                                getLocalizedString(6466),
                                ThemeManager.getInstance().getSetting("AppName"))
                        );
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getLocalizedString(6465)));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView(View v) {
        // The pull gesture is turned off, so the refresh indicator moves only through
        // setRefreshing.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(v.getContext(), 2));
        adapter = new NotesAdapter(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.social_grid_padding);
        recyclerView.addItemDecoration(new SpacingItemDecoration(padding));
        sections = new ArrayList<>();
        // sectionAdapter is not attached to the RecyclerView here. showSectionHeaders attaches it
        // after a load completes, so no list shows before the first load finishes.
        sectionAdapter = new SectionHeaderAdapter(getActivity(), R.layout.section, R.id.section_text, recyclerView, adapter);
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param eventId Event ID parameter.
     * @return A new instance of NotesFragment.
     */
    public static NotesFragment newInstance(String eventId) {
        NotesFragment fragment = new NotesFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Bundle createPresenterArgs() {
        return new Bundle();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Loads finish asynchronously, so this call can come after the view or its bindings are
        // gone.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Provide the content to show to the user
     * @param list to show to user
     */
    @Override
    public void showNotes(List<NoteItem> list) {
        // add the section headers to the view
        if (list.size() > 0 && list.get(0).getSession() != null) {
            // The header position is the item count before the list is appended, so these checks
            // must run before the items are added.
            sections.add(new SectionHeaderAdapter.SectionItem(adapter.getItemCount(), getLocalizedString(6462)));
        }
        // Each non-empty list adds one header, chosen by its first item. An empty list adds no
        // header but is still appended and notified. Example: three sessions, then two booths,
        // then one note give headers at 0, 3 and 5.
        if (list.size() > 0 && list.get(0).getBooth() != null) {
            sections.add(new SectionHeaderAdapter.SectionItem(adapter.getItemCount(), getLocalizedString(6463)));
        }
        if (list.size() > 0 && list.get(0).getNote() != null) {
            sections.add(new SectionHeaderAdapter.SectionItem(adapter.getItemCount(), getLocalizedString(6464)));
        }
        // Appending instead of replacing is what joins the three lists into one. Only clearNotes
        // empties it.
        adapter.getItems().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSectionHeaders() {
        // The headers keep the order they were added, which is the order the lists arrived in.
        SectionHeaderAdapter.SectionItem[] array = new SectionHeaderAdapter.SectionItem[sections.size()];
        sectionAdapter.setSections(sections.toArray(array));
        recyclerView.setAdapter(sectionAdapter);
    }

    @Override
    public void onEmpty() {}

    @Override
    public void clearNotes() {
        // Headers, section adapter and items are cleared together, so positions recorded next
        // start again from zero.
        sections.clear();
        sectionAdapter.clear();
        adapter.clearItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Registers the fragment with the application's reference watcher once its view is torn
        // down.
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void openNoteDetail(NoteItem noteItem, int position) {
        Intent intent = new Intent(getActivity(), NoteActivity.class);
        // putExtra with an object compiles only because NoteItem is Parcelable or Serializable.
        intent.putExtra("note_item", noteItem);
        intent.putExtra("animate_exit", true);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
