/*
 * Builds a flare layer from an asset folder. loadFlareGroup parses the folder's flareinfo.xml and
 * picks parseLineGroup or parseDiscreteGroup from the root element's type attribute. Each parser
 * walks every flare element, reads its location, image, rotate and alpha children, and attaches
 * the resulting flares to a new layer. Bitmaps are shared through bitmapCache, keyed by image
 * name, so flares naming the same image within one load receive the same Bitmap instance. The
 * context, folder path and cache are instance state that loadFlareGroup sets before either parser
 * runs.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import dallavan.com.photoeditor.util.BitmapUtils;

public class FlareLoader {

    private static final String TAG_IMAGE = "image";
    /**
     * Lives for one load; a new map is made on every call, so names are never shared across loads.
     */
    private Map<String, Bitmap> bitmapCache;
    private Context context;
    private String flareGroupPath;

    /**
     * The path is joined to file names with no separator, so it must end in a slash, as in
     * "flares/flares_1/". The result is null when the type is unknown or when any step throws.
     */
    public FlareLayer loadFlareGroup(Context context, String path) {

        this.context = context;
        flareGroupPath = path;

        // Clearing only drops the map entries; flares from an earlier load keep their own bitmap
        // references.
        if (bitmapCache != null) {
            bitmapCache.clear();
        }
        bitmapCache = new HashMap<String, Bitmap>();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db;

            db = dbf.newDocumentBuilder();

            Document doc;
            try (InputStream inputStream = context.getAssets().open(path + "flareinfo.xml")) {
                doc = db.parse(inputStream);
            }

            Element flaregroup = doc.getDocumentElement();

            // getAttribute returns an empty string for a missing attribute, which matches neither
            // type and falls through to the null result.
            if (flaregroup.getAttribute("type").equals("line")) {
                return parseLineGroup(flaregroup);
            }

            if (flaregroup.getAttribute("type").equals("discrete")) {
                return parseDiscreteGroup(flaregroup);
            }

            if (bitmapCache != null) {
                bitmapCache.clear();
            }
            bitmapCache = null;

            return null;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private RotatingFlareLayer parseLineGroup(Element flaregroup) {
        RotatingFlareLayer layer = new RotatingFlareLayer();

        // Matches flare elements at any depth below the root, in document order.
        NodeList flares = flaregroup.getElementsByTagName("flare");

        for (int j = 0; j < flares.getLength(); j++) {
            Element lineflare = (Element) flares.item(j);
            RectF rect = new RectF();
            Bitmap bitmap = null;
            int rotation = 0;
            // Defaults apply when a child is absent: no rotation, alpha 0xFF, and a null bitmap.
            int alpha = 0xFF;

            NodeList flaregroupchilds = lineflare.getChildNodes();
            for (int i = 0; i < flaregroupchilds.getLength(); i++) {
                Node n = flaregroupchilds.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    Element e = (Element) n;
                    if ("location".equals(e.getNodeName())) {
                        // Expects "left,top,right,bottom"; for example "100,200,300,400" gives a
                        // rect spanning 100 to 300 across and 200 to 400 down. Fewer than four
                        // values throws and fails the whole load.
                        String[] values = e.getFirstChild().getNodeValue().split(",");
                        rect.left = Float.valueOf(values[0]);
                        rect.top = Float.valueOf(values[1]);
                        rect.right = Float.valueOf(values[2]);
                        rect.bottom = Float.valueOf(values[3]);
                        continue;
                    }
                    if (TAG_IMAGE.equals(e.getNodeName())) {
                        String bitmapName = e.getFirstChild().getNodeValue();
                        bitmap = bitmapCache.get(bitmapName);
                        // A cached bitmap may have been recycled through ShapeFlare.recycle on a
                        // flare that shared it, so recycled entries are decoded again and
                        // replaced.
                        if (bitmap == null || bitmap.isRecycled()) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
                            // A sample size of 2 decodes at half width and half height, so a
                            // 400x400 image yields 200x200. This only applies to line groups.
                            options.inSampleSize = 2;
                            bitmap = BitmapUtils.loadBitmapWithOptions(context.getResources(), flareGroupPath + bitmapName, options);
                            bitmapCache.put(bitmapName, bitmap);
                        }
                        continue;
                    }
                    if ("rotate".equals(e.getNodeName())) {
                        rotation = Integer.valueOf(e.getFirstChild().getNodeValue());
                        continue;
                    }
                    if ("alpha".equals(e.getNodeName())) {
                        alpha = Integer.valueOf(e.getFirstChild().getNodeValue());
                        continue;
                    }
                }
            }
            // Flares typed headflare become the layer's core flare, and shapeflare ones are added
            // as elements. Any other type is parsed but dropped.
            if (lineflare.getAttribute("type").equals("headflare")) {
                BitmapFlare flare = new BitmapFlare(rect, rotation, alpha);
                flare.setBitmap(bitmap);
                layer.setCoreFlare(flare);
            } else if (lineflare.getAttribute("type").equals("shapeflare")) {
                ShapeFlare flare = new ShapeFlare(rect, rotation, alpha);
                flare.setBitmap(bitmap);
                layer.addElement(flare);
            }

        }
        return layer;
    }

    private DiscreteFlareGroup parseDiscreteGroup(Element flaregroup) {
        DiscreteFlareGroup layer = new DiscreteFlareGroup();

        NodeList flares = flaregroup.getElementsByTagName("flare");

        for (int j = 0; j < flares.getLength(); j++) {
            Element lineflare = (Element) flares.item(j);
            RectF rect = new RectF();
            Bitmap bitmap = null;
            int rotation = 0;
            int alpha = 0xFF;

            NodeList flaregroupchilds = lineflare.getChildNodes();
            for (int i = 0; i < flaregroupchilds.getLength(); i++) {
                Node n = flaregroupchilds.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    Element e = (Element) n;
                    if ("location".equals(e.getNodeName())) {
                        String[] values = e.getFirstChild().getNodeValue().split(",");
                        rect.left = Float.valueOf(values[0]);
                        rect.top = Float.valueOf(values[1]);
                        rect.right = Float.valueOf(values[2]);
                        rect.bottom = Float.valueOf(values[3]);
                        continue;
                    }
                    if (TAG_IMAGE.equals(e.getNodeName())) {
                        String bitmapName = e.getFirstChild().getNodeValue();
                        bitmap = bitmapCache.get(bitmapName);
                        if (bitmap == null || bitmap.isRecycled()) {
                            // Discrete groups decode their images through loadAsset without the
                            // sampling options used for line groups.
                            bitmap = BitmapUtils.loadAsset(context.getResources(), flareGroupPath + bitmapName);
                            bitmapCache.put(bitmapName, bitmap);
                        }
                        continue;
                    }
                    if ("rotate".equals(e.getNodeName())) {
                        rotation = Integer.valueOf(e.getFirstChild().getNodeValue());
                        continue;
                    }
                    if ("alpha".equals(e.getNodeName())) {
                        alpha = Integer.valueOf(e.getFirstChild().getNodeValue());
                        continue;
                    }
                }
            }

            // Discrete groups accept only shapeflare entries; a headflare here is skipped.
            if (lineflare.getAttribute("type").equals("shapeflare")) {
                ShapeFlare flare = new ShapeFlare(rect, rotation, alpha);
                flare.setBitmap(bitmap);
                layer.addElement(flare);
            }

        }
        return layer;
    }

}
