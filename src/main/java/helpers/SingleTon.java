/*
 * Holds state in one lazily created instance that lives as long as the process, so every screen
 * that calls getInstance sees the same values.
 */
package helpers;

import models.CheckAssetOutDataBackUp;

/**
 * Process-wide state shared between the tab screens: the check-out form backup, the selected
 * sort position of the check-in list and whether an asset was just added.
 */
public class SingleTon {

    private static SingleTon instance;

    /**
     * Never null: screens read and change it without a check, and a fresh backup replaces it on
     * logout and refresh.
     */
    private CheckAssetOutDataBackUp tab1BackUp = new CheckAssetOutDataBackUp();

    /**
     * Position in the check-in sort list; 0 is the first sort option.
     */
    private int mListPosition = 0;

    /**
     * Written through setAssetAdded and false until then.
     */
    private boolean assetAdded;

    private SingleTon() {
    }

    /**
     * Synchronized, so two threads calling at once cannot create two instances. The fields
     * themselves are read and written without locking.
     */
    public static synchronized SingleTon getInstance() {
        if (instance == null) {
            instance = new SingleTon();
        }
        return instance;
    }

    public CheckAssetOutDataBackUp getTab1BackUp() {
        return tab1BackUp;
    }

    public void setTab1BackUp(CheckAssetOutDataBackUp tab1BackUp) {
        this.tab1BackUp = tab1BackUp;
    }

    public int getmListPosition() {
        return mListPosition;
    }

    public void setmListPosition(int mListPosition) {
        this.mListPosition = mListPosition;
    }

    public void setAssetAdded(boolean assetAdded) {
        this.assetAdded = assetAdded;
    }
}
