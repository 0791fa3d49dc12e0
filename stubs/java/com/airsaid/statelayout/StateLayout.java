// Stand-in for Airsaid's StateLayout (com.airsaid.statelayout), which no registry here serves: a container
// whose children are the content; showState puts a state's view (inflated from its layout) in place of the
// content, showContent brings the content back. The states known by class come from the global provider.
package com.airsaid.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StateLayout extends FrameLayout {
    private static StateProvider globalStateProvider;

    private final Map<Class<?>, State> states = new LinkedHashMap<>();
    private final Map<Class<?>, View> stateViews = new LinkedHashMap<>();
    private final List<OnStateChangedListener> listeners = new ArrayList<>();
    private State current;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (globalStateProvider != null) {
            for (State state : globalStateProvider.getStates()) states.put(state.getClass(), state);
        }
    }

    public static void setGlobalStateProvider(StateProvider provider) {
        globalStateProvider = provider;
    }

    public State getState() {
        return current;
    }

    public void showState(Class<? extends State> stateClass, boolean animate) {
        State state = states.get(stateClass);
        if (state == null) throw new IllegalArgumentException("no state " + stateClass.getName());
        showState(state, animate);
    }

    public void showState(State state) {
        showState(state, false);
    }

    /**
     * The animate flag is ignored, so the state view swaps in at once even when the library would
     * animate.
     */
    public void showState(State state, boolean animate) {
        hideCurrent();
        states.put(state.getClass(), state);
        View view = stateViews.get(state.getClass());
        if (view == null || view.getParent() != this) {
            view = LayoutInflater.from(getContext()).inflate(state.getLayoutId(), this, false);
            stateViews.put(state.getClass(), view);
            addView(view);
            state.onFinishInflate(this, view);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
        current = state;
        notifyChanged(state, true);
    }

    public View getStateView(Class<? extends State> stateClass) {
        return stateViews.get(stateClass);
    }

    public void showContent() {
        showContent(false);
    }

    /**
     * Here too animate is ignored, and the content reappears without any transition.
     */
    public void showContent(boolean animate) {
        hideCurrent();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(stateViews.containsValue(child) ? GONE : VISIBLE);
        }
    }

    private void hideCurrent() {
        State old = current;
        current = null;
        if (old != null) notifyChanged(old, false);
    }

    private void notifyChanged(State state, boolean isShow) {
        for (OnStateChangedListener l : new ArrayList<>(listeners)) l.onStateChanged(state, isShow);
    }

    public void addStateChangedListener(OnStateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeStateChangedListener(OnStateChangedListener listener) {
        listeners.remove(listener);
    }
}
