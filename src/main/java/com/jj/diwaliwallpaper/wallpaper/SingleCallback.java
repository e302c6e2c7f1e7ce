/*
 * Generic one-method callback; DisplayImage takes it as Boolean and String to receive a flag and
 * an image URL.
 */
package com.jj.diwaliwallpaper.wallpaper;

public interface SingleCallback<T,P> {

    public void onsinglecallback(T item, P type);

}
