/*
 * Declares the abstract shape of a pager adapter: three callbacks that each receive the container,
 * the first also a position and an item.
 */
package app.widget.pager;

import android.database.DataSetObservable;
import android.view.ViewGroup;

/**
 * Subclasses implement all three callbacks, each given the container ViewGroup.
 */
public abstract class PagerAdapterBase {
	
	public PagerAdapterBase() {
		new DataSetObservable();
	}
	
	public abstract void a(ViewGroup container, int position, Object item);

	public abstract void b(ViewGroup container);

	public abstract void c(ViewGroup container);
}
