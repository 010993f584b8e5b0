/*
 * Adapts AnimationListener callbacks for two targets chosen by the constructor. Kind 0 shows a
 * toolbar when an animation starts and applies a stored visibility when it ends, unless it was
 * cancelled. Kind 1 tracks every animator of an AnimationGroup and forwards one start and one
 * finish to the group's own listener.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ListenerCallbacks extends AnimationListener {
	public final int kind;
	public final Object target;
	/**
	 * For kind 0, the visibility to apply on finish; for kind 1, how many animators have finished
	 * so far.
	 */
	public int count;
	/**
	 * For kind 0, set by cancel so that finish skips the visibility change; for kind 1, true once
	 * start was forwarded, so later starts from other animators are ignored.
	 */
	public boolean finished;

	public ListenerCallbacks(AnimationGroup group) {
		super(0);
		this.kind = 1;
		this.target = group;
		this.finished = false;
		this.count = 0;
	}

	public ListenerCallbacks(ToolbarWrapper toolbarWrapper, int i) {
		super(0);
		this.kind = 0;
		this.target = toolbarWrapper;
		this.count = i;
		this.finished = false;
	}

	@Override
	public final void finish() {
		switch (this.kind) {
			case 0:
				if (!this.finished) {
					((ToolbarWrapper) this.target).toolbar.setVisibility(this.count);
					return;
				}
				return;
			default:
				int i = this.count + 1;
				this.count = i;
				AnimationGroup group = (AnimationGroup) this.target;
				// Only the last animator's finish is forwarded: with 3 animators the third call
				// reaches the listener, and the reset below lets the group run again.
				if (i != ((ArrayList) group.animators).size()) {
					return;
				}
				AnimationListener listener = (AnimationListener) group.listener;
				if (listener != null) {
					listener.finish();
				}
				this.count = 0;
				this.finished = false;
				group.started = false;
				return;
		}
	}

	@Override
	public final void start() {
		switch (this.kind) {
			case 0:
				((ToolbarWrapper) this.target).toolbar.setVisibility(View.VISIBLE);
				return;
			default:
				if (this.finished) {
					return;
				}
				this.finished = true;
				AnimationGroup group = (AnimationGroup) this.target;
				AnimationListener listener = (AnimationListener) group.listener;
				if (listener != null) {
					listener.start();
				}
				return;
		}
	}

	@Override
	public void cancel() {
		switch (this.kind) {
			case 0:
				this.finished = true;
				return;
			default:
				return;
		}
	}
}
