// Stand-in for the stark.common.basic library's RedoUndoController.
package stark.common.basic.redo;

import java.util.ArrayList;
import java.util.List;

public class RedoUndoController<T> {

    public interface IListener<T> {
        void onDoChanged();

        void onRedo(T redo);

        void onUndo(T undo);
    }

    private final List<T> mHistory = new ArrayList<>();
    private final List<IListener<T>> mListeners = new ArrayList<>();
    private int mPos = -1;

    public void addDo(T t) {
        mHistory.subList(mPos + 1, mHistory.size()).clear();
        mHistory.add(t);
        mPos++;
        mListeners.forEach(IListener::onDoChanged);
    }

    public boolean canUndo() {
        return mPos > 0;
    }

    public boolean canRedo() {
        return mPos < mHistory.size() - 1;
    }

    public void undo() {
        if (canUndo()) {
            T t = mHistory.get(--mPos);
            mListeners.forEach(l -> l.onUndo(t));
        }
    }

    public void redo() {
        if (canRedo()) {
            T t = mHistory.get(++mPos);
            mListeners.forEach(l -> l.onRedo(t));
        }
    }

    public void addListener(IListener<T> listener) {
        mListeners.add(listener);
    }

    public void delListener(IListener<T> listener) {
        mListeners.remove(listener);
    }

    public void clear() {
        mHistory.clear();
        mPos = -1;
    }
}
