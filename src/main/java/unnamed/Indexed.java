/*
 * Result2 variant that also exposes an int position through index().
 */
package unnamed;

public interface Indexed<R> extends Result2<R> {
	
	
	public abstract int index();
	
	
	
	
	

}
