package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BasePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.BaseView;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;

import java.util.List;

/**
 * The notes list: each load clears the view, hands it the session, booth and personal note lists
 * in turn, then asks for the section headers.
 */
interface NotesContract {
    interface Presenter extends BasePresenter<View> {
        void loadNotes(boolean forceUpdate);
    }

    interface View extends BaseView {
        void setRefreshing(boolean refreshing);

        void showNotes(List<NoteItem> notes);

        void showSectionHeaders();

        void onEmpty();

        void clearNotes();
    }
}
