/*
 * Builds GPU filter objects from a filter type plus its inputs: images decoded from app assets,
 * raw asset streams, single colours packed into 1x1 bitmaps, or a bitmap supplied by the caller.
 * Most methods begin with a plain EmptyFilter and swap it for the configured filter only once
 * every step has succeeded, so a caught failure yields a do-nothing filter instead of an
 * exception. Filter types are created reflectively through their no-argument constructor, which
 * must be accessible. createRadialFilter differs: it picks the constructor by exact class and
 * returns null if building the filter throws.
 */
package dallavan.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;
import dallavan.com.lib_filter.filter.gpu.base.SingleInputFilter;
import dallavan.com.lib_filter.filter.gpu.base.TwoInputFilter;
import dallavan.com.lib_filter.filter.gpu.lookup.LookupFilter;
import dallavan.com.lib_filter.filter.gpu.intensity.IntensityFilter;
import dallavan.com.lib_filter.filter.gpu.vignette.RadialBlurFilter;
import dallavan.com.lib_filter.filter.gpu.vignette.VignetteFilter;

import java.io.IOException;
import java.io.InputStream;

public class FilterFactory {

    /**
     * The filter is instantiated before the asset is opened, so a type that cannot be created
     * fails before any file access. Both reflection errors and I/O errors are caught, and either
     * one leaves the EmptyFilter as the result.
     */
    public static EmptyFilter createFilterFromAsset(Context context, String assetName, Class<? extends SingleInputFilter> clazz) {
        EmptyFilter resultFilter = new EmptyFilter();

        try {
            SingleInputFilter filter = clazz.newInstance();

            InputStream inputStream = context.getResources().getAssets().open(assetName);
            Bitmap overlay = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // decodeStream returns null for data it cannot decode, so an asset that is not an
            // image gives back the EmptyFilter rather than a filter with no bitmap.
            if (overlay == null) {
                return resultFilter;
            }
            filter.setBitmap(overlay);
            resultFilter = filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultFilter;
    }

    /**
     * The map asset becomes the first input through setBitmap and the overlay asset the second
     * through setSecondBitmap. There is no null check after decoding here, so an undecodable asset
     * is passed to the filter as a null bitmap.
     */
    public static EmptyFilter createDualInputFromAssets(Context context, String mapAssetName, String overlayAssetName, Class<? extends TwoInputFilter> clazz) {
        EmptyFilter resultFilter = new EmptyFilter();

        try {
            TwoInputFilter filter = clazz.newInstance();
            InputStream inputStream = context.getResources().getAssets().open(mapAssetName);
            Bitmap toneMap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // The first stream is closed before the variable is reused for the overlay asset.
            inputStream = context.getResources().getAssets().open(overlayAssetName);
            Bitmap overlay = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            filter.setBitmap(toneMap);
            filter.setSecondBitmap(overlay);
            resultFilter = filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultFilter;
    }

    /**
     * The class is compared by identity, so only VignetteFilter or RadialBlurFilter themselves
     * receive center, start and end. For example, a subclass of VignetteFilter falls through to a
     * new EmptyFilter. If the asset cannot be read, the mask bitmap stays null and the filter is
     * still built with it.
     */
    public static EmptyFilter createRadialFilter(Context context, String assetsImagePath, PointF center, float start, float end, Class<? extends SingleInputFilter> cls) {
        Bitmap bitmap;
        try {
            InputStream inputStream = context.getResources().getAssets().open(assetsImagePath);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // continue without a mask bitmap
            bitmap = null;
        }
        // Only failures raised while constructing or configuring the filter reach the catch below,
        // and in that case the method returns null.
        try {
            if (cls == VignetteFilter.class) {
                VignetteFilter vignette = new VignetteFilter(center, start, end);
                vignette.setBitmap(bitmap);
                return  vignette;

            } else if (cls == RadialBlurFilter.class) {
                RadialBlurFilter radialBlur = new RadialBlurFilter(center, start, end);
                radialBlur.setBitmap(bitmap);
                return  radialBlur;
            }
            return new EmptyFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The result is either a new instance of the class or, if reflection fails, the EmptyFilter.
     * The type receives no bitmap or other input here.
     */
    public static EmptyFilter createFilter(Context context, Class<? extends SingleInputFilter> clazz) {
        EmptyFilter resultFilter = new EmptyFilter();
        try {
            resultFilter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultFilter;
    }

    /*
     * 图片的输入 用Assets
     */
    public static EmptyFilter createFilterWithAsset(Context context, Class<? extends SingleInputFilter> clazz, String assetName) {
        // Runs the same steps as createFilterFromAsset with the class and asset parameters in the
        // other order. An image that cannot be decoded again yields the EmptyFilter.
        EmptyFilter resultFilter = new EmptyFilter();
        try {

            SingleInputFilter filter = clazz.newInstance();

            InputStream inputStream = context.getResources().getAssets().open(assetName);
            Bitmap overlay = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            if (overlay == null) {
                return resultFilter;
            }
            filter.setBitmap(overlay);
            resultFilter = filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultFilter;
    }


    /**
     * The asset stream is not closed here and is handed to the LookupFilter while still open. Only
     * IOException is caught, so anything else thrown by setLookupStream reaches the caller.
     */
    public static EmptyFilter createLookupFromStream(Context context, String assetName) {
        EmptyFilter filter = new EmptyFilter();
        try {
            LookupFilter lookupFilter = new LookupFilter();
            InputStream inputStream = context.getResources().getAssets().open(assetName);
            lookupFilter.setLookupStream(inputStream);
            filter = lookupFilter;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filter;
    }


    /**
     * The stream is set before the format is marked as "dat". Like createLookupFromStream, it
     * leaves the stream open and catches only IOException.
     */
    public static EmptyFilter createDatLookup(Context context, String datName) {

        EmptyFilter filter = new EmptyFilter();
        try {

            LookupFilter lookupFilter = new LookupFilter();
            InputStream inputStream = context.getResources().getAssets().open(datName);
            lookupFilter.setDatStream(inputStream);
            lookupFilter.setFormat("dat");
            filter = lookupFilter;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filter;
    }

    public static EmptyFilter createFilterWithColor(Context context,int color,Class<? extends SingleInputFilter> clazz){

        EmptyFilter filter = new EmptyFilter();
        try {

            SingleInputFilter singleInputFilter = clazz.newInstance();

            // The colour becomes one pixel of a 1x1 bitmap. ARGB_4444 keeps 4 bits per channel, so
            // colours that differ only slightly may come out the same.
            Bitmap bitmap = Bitmap.createBitmap(new int[]{color},1,1, Bitmap.Config.ARGB_4444);

            singleInputFilter.setBitmap(bitmap);
            filter = singleInputFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }

    /**
     * Builds the same 1x1 colour input as createFilterWithColor, then sets the intensity after the
     * bitmap.
     */
    public static EmptyFilter createFilterWithColorIntensity(Context context,int color,float intensity,Class<? extends SingleInputFilter> clazz){

        EmptyFilter filter = new EmptyFilter();
        try {

            SingleInputFilter singleInputFilter = clazz.newInstance();

            Bitmap bitmap = Bitmap.createBitmap(new int[]{color},1,1, Bitmap.Config.ARGB_4444);

            singleInputFilter.setBitmap(bitmap);
            singleInputFilter.setIntensity(intensity);
            filter = singleInputFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }

    /**
     * The caller's bitmap is passed on unchanged, including when it is null. Only failure to
     * create the filter falls back to the EmptyFilter.
     */
    public static EmptyFilter createFilterWithBitmap(Context context,Bitmap bitmap,Class<? extends SingleInputFilter> clazz){

        EmptyFilter filter = new EmptyFilter();
        try {
            SingleInputFilter singleInputFilter = clazz.newInstance();
            singleInputFilter.setBitmap(bitmap);
            filter = singleInputFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }

    /**
     * Each colour gets its own 1x1 bitmap. The map colour is the first input and the overlay
     * colour the second, matching the order used in createDualInputFromAssets.
     */
    public static EmptyFilter createDualInputWithColors(Context context,int mapColor,int overlayColor,Class<? extends TwoInputFilter> clazz){

        EmptyFilter filter = new EmptyFilter();
        try {
            TwoInputFilter twoInputFilter = clazz.newInstance();

            Bitmap toneMap = Bitmap.createBitmap(new int[]{mapColor},1,1, Bitmap.Config.ARGB_4444);
            Bitmap overlay = Bitmap.createBitmap(new int[]{overlayColor},1,1, Bitmap.Config.ARGB_4444);
            twoInputFilter.setBitmap(toneMap);
            twoInputFilter.setSecondBitmap(overlay);
            filter = twoInputFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }

    /**
     * Works like createLookupFromStream, but the caller picks the LookupFilter subclass. It
     * catches every exception, so reflection failures also return the EmptyFilter.
     */
    public static EmptyFilter createLookupFromAsset(Context context,String assetName,Class<? extends LookupFilter> clazz){
        EmptyFilter filter = new EmptyFilter();
        try {
           LookupFilter lookupFilter = clazz.newInstance();
            InputStream inputStream = context.getResources().getAssets().open(assetName);
            lookupFilter.setLookupStream(inputStream);
            filter = lookupFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }


    /**
     * The lookup stream is set before the intensity. Only IOException is caught, so other
     * exceptions from either setter reach the caller.
     */
    public static EmptyFilter createIntensityFilter(Context context,String assetName,float intensity ){
        EmptyFilter filter = new EmptyFilter();
        try {
            IntensityFilter intensityFilter = new IntensityFilter();
            InputStream inputStream = context.getResources().getAssets().open(assetName);
            intensityFilter.setLookupStream(inputStream);
            intensityFilter.setIntensity(intensity);
            filter = intensityFilter;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filter;
    }

    /**
     * Same order as createIntensityFilter, but with a caller-chosen IntensityFilter subclass and a
     * broad catch that also covers instantiation failures.
     */
    public static EmptyFilter createIntensityFilterOf(Context context,String assetName,float intensity,Class<? extends IntensityFilter> clazz){
        EmptyFilter filter = new EmptyFilter();
        try {
            IntensityFilter intensityFilter = clazz.newInstance();
            InputStream inputStream = context.getResources().getAssets().open(assetName);
            intensityFilter.setLookupStream(inputStream);
            intensityFilter.setIntensity(intensity);
            filter = intensityFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }
}
