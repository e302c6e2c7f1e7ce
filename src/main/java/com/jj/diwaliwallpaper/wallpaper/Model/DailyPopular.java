package com.jj.diwaliwallpaper.wallpaper.Model;

/**
 * One image of the popular list, by its file name.
 */
public class DailyPopular {
    /**
     * The file name that the adapters append to the image base URL; null until set.
     */
    private String dailypopular;

    public String getDailypopular() {
        return dailypopular;
    }

    public void setDailypopular(String dailypopular) {
        this.dailypopular = dailypopular;
    }
}
