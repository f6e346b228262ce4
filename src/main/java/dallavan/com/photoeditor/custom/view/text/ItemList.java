package dallavan.com.photoeditor.custom.view.text;

import java.util.ArrayList;

// The items on a CollageView, bottom first
public class ItemList extends ArrayList<OverlayItem> {
}
