/* Plain stand-in for the AdMob library's AdViewWrapper: an empty view; no ad service is reached. */
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {

    public void Initialize(BA ba, String eventName, String adUnitId) {
        innerInitialize(ba, "", new View(ba.context));
    }

    /** Loads nothing: there is no ad service here. */
    public void LoadAd() {
        BA.LogInfo("ad stand-in: no ad is loaded");
    }
}
