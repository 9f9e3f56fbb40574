package com.privabex.beerbrands.activitypatterns;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.privabex.beerbrands.R;

import java.util.Stack;

/**
 * Implements the main activity for a Navigation based UI. It has 2 containers.
 * One for the header of the sub-activity and the other where the content of
 * the sub-activity is shown.
 * 
 * This class uses the
 * {@link android.app.LocalActivityManager#startActivity(String, Intent)}
 * methods that allow the activities to be displayed in line. It intercepts them
 * and adds their header and content views to a history stack.
 * 
 * Every sub-activity has to extend {@link NavigationSubActivity} and use a
 * layout with the ids headered_header and headered_content.
 */
public class NavigationActivity extends ActivityGroup implements View.OnClickListener {
	/**
	 * Keeps track of the history of navigation.
	 */
	protected Stack<NavigationHistoryElement> navigationHistory = new Stack<NavigationHistoryElement>();

	/**
	 * Keeps the intent of the activity that should be shown when starting.
	 */
	protected Intent startIntent = null;

	/**
	 * The container views in which the header and content relative to the
	 * sub-activity get pulled when showing them.
	 */
	protected ViewGroup headerContainer;
	/**
	 * Both containers may be null; only the header container is also searched for the back button.
	 */
	protected ViewGroup contentContainer;

	/**
	 * Must be called before start(); until then resume and pause leave the containers alone.
	 */
	public void setDefaults(Intent startIntent, ViewGroup headerContainer,
			ViewGroup contentContainer) {
		this.startIntent = startIntent;
		this.headerContainer = headerContainer;
		this.contentContainer = contentContainer;
	}

	/**
	 * Let's me know if I can start this thing or not.
	 * 
	 * @return true if I have a startIntent set.
	 */
	public boolean isValid() {
		// The containers are not checked, only the start intent.
		return startIntent != null;
	}

	/**
	 * Starts the activity of the intent set in
	 * {@link NavigationActivity#setDefaults(Intent, ViewGroup, ViewGroup)}.
	 */
	public void start() {
		startActivity(startIntent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-attaches the top history entry's views, which onPause detached.
		showContent();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Detaching on pause frees the views so the next showContent can add them again.
		clearContent();
	}

	/**
	 * Performs a clean up of the containers if anything was put there before.
	 */
	private void clearContent() {
		if (headerContainer != null)
			headerContainer.removeAllViews();
		if (contentContainer != null)
			contentContainer.removeAllViews();
	}

	/**
	 * Fires up a new intent in line. Keeps track of them in the history.
	 */
	@Override
	public void startActivity(Intent intent) {
		// An activity already exists under this id, so clear the top.
		if (getLocalActivityManager().getActivity(
				"" + navigationHistory.size()) != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		getLocalActivityManager().startActivity(
				"" + navigationHistory.size(), intent);

		// To be aware of UI changes we need the subactivity to be an instance
		// of NavigationSubActivity.
		NavigationSubActivity nsa = (NavigationSubActivity) getLocalActivityManager()
				.getActivity("" + navigationHistory.size());

		// Prepares the views for switching.
		View header = nsa.getHeader();
		// A View can have only one parent; addView throws if it is still attached to the
		// sub-activity's window.
		if (header.getParent() != null)
			((ViewGroup) header.getParent()).removeView(header);

		View content = nsa.getContent();
		if (content.getParent() != null)
			((ViewGroup) content.getParent()).removeView(content);

		NavigationHistoryElement element = new NavigationHistoryElement(header,
				content);
		navigationHistory.add(element);
		showContent();
	}

	/**
	 * Ensemble the new view using the stored header and content.
	 */
	private void showContent() {
		if (navigationHistory.size() == 0)
			return;

		clearContent();

		if (headerContainer != null) {
			headerContainer.addView(navigationHistory.peek().getHeader());
			headerContainer.requestFocus();
			// Set after addView so the container-generated layout params exist and fill the
			// container.
			navigationHistory.peek().getHeader().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			navigationHistory.peek().getHeader().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		}

		if (contentContainer != null) {
			contentContainer.addView(navigationHistory.peek().getContent());
			contentContainer.requestFocus();
			navigationHistory.peek().getContent().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			navigationHistory.peek().getContent().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		}

		// Re-bound on every show because the back button belongs to the header just added.
		View backView = headerContainer != null ? headerContainer.findViewById(R.id.navigation_back) : null;
		if (backView != null)
			backView.setOnClickListener(this);
	}

	/**
	 * When back is clicked. Removes an item from the history and restarts the
	 * previous activity when there is one.
	 * 
	 * @param finish
	 *            If true the activity will finish if there is no more history
	 *            elements to go back to.
	 */
	public void back(boolean finish) {

		// Throws EmptyStackException when the history is already empty.
		navigationHistory.pop();

		// Example: 3 entries, pop leaves 2, so the activity under id "1" is restarted. CLEAR_TOP
		// is removed so the existing instance is brought back.
		if (navigationHistory.size() > 0) {
			Intent intent = getLocalActivityManager().getActivity(""
					+ (navigationHistory.size() - 1)).getIntent();
			intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getLocalActivityManager().startActivity(
					"" + (navigationHistory.size() - 1), intent);

			showContent();
		} else if (finish) {

			// With finish false and no history, the containers keep whatever they showed.
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.navigation_back) {
			back(true);
		}
	}

	public void home() {
		// Always keeps the first entry. With 3 entries it restarts ids "1" then "0", then shows
		// entry "0".
		while (navigationHistory.size() > 1) {
			navigationHistory.pop();
			Intent intent = getLocalActivityManager().getActivity(
					"" + (navigationHistory.size() - 1)).getIntent();
			intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getLocalActivityManager().startActivity(
					"" + (navigationHistory.size() - 1), intent);
		}
		showContent();
	}
}
