// Stands in for the map renderer of Google Play services, the module the Maps SDK (play-services-maps 17.0.0) loads
// from the device: no Play services run here. A plain renderer that keeps the map's state (camera, map type, markers,
// listeners) in memory, reports the camera idle after each move, and draws an empty view. install() hands it to the
// SDK in place of the device's module; tap(marker) is the member's tap on a marker.
package com.velvotro.stub.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class MapRenderer {
    /** The screen the renderer draws on, in pixels. */
    private static final int WIDTH = 1080, HEIGHT = 1920;
    /** The map last made ready. */
    public static MapRenderer last;

    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    public int mapType = 1;
    public final List<zzt> markers = new ArrayList<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private final IGoogleMapDelegate map = proxy(IGoogleMapDelegate.class, this::onMap);

    /** Hands the renderer to the Maps SDK in place of the device's module; no map is ready yet. */
    public static void install() {
        last = null;
        try {
            Field creator = zzbz.class.getDeclaredField("zzcl");
            creator.setAccessible(true);
            creator.set(null, proxy(zze.class, (name, args) -> {
                switch (name) {
                    case "zzc":
                        return proxy(IMapFragmentDelegate.class, new MapRenderer()::onFragment);
                    case "zze":
                        return proxy(ICameraUpdateFactoryDelegate.class, MapRenderer::cameraUpdate);
                    case "zzf":
                        // bitmap descriptors: the renderer draws no icons
                        return proxy(com.google.android.gms.internal.maps.zze.class, (n, a) -> null);
                    default:
                        return null;
                }
            }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member taps the marker: the map's marker click listener hears of it. */
    public boolean tap(zzt marker) throws Exception {
        zzar listener = (zzar) listeners.get("setOnMarkerClickListener");
        return listener != null && listener.zza(marker);
    }

    private Object onFragment(String name, Object[] args) throws Exception {
        switch (name) {
            case "onCreateView":
                return ObjectWrapper.wrap(new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0])).getContext()));
            case "getMap":
                return map;
            case "isReady":
                return true;
            case "getMapAsync":
                // the map is ready once the screen has drawn
                new Handler(Looper.getMainLooper()).post(() -> {
                    last = this;
                    try {
                        ((zzap) args[0]).zza(map);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
                return null;
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    private Object onMap(String name, Object[] args) {
        if (name.startsWith("setOn")) {
            listeners.put(name, args[0]);
            return null;
        }
        switch (name) {
            case "getCameraPosition":
                return camera;
            case "getMaxZoomLevel":
                // The maximum zoom is fixed at 21 here, whereas the real renderer gives a maximum
                // that varies with the map type and the place shown.
                return 21f;
            case "getMinZoomLevel":
                return 2f;
            case "moveCamera":
            // The animate calls jump straight to the new camera and ignore the callback argument,
            // so it never hears that the move finished; the real map moves the camera over time
            // and then calls the callback.
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera);
                // the camera comes to rest after the move; whoever listens then hears of it
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        zzn idle = (zzn) listeners.get("setOnCameraIdleListener");
                        if (idle != null) {
                            idle.onCameraIdle();
                        }
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
                return null;
            case "addMarker":
                // the SDK hands the options over by value: a screen may reuse them for the next marker
                MarkerOptions o = (MarkerOptions) args[0];
                // Only position, title, snippet, icon, visibility and alpha are copied, so options
                // such as anchor, z-index or draggable are lost; the real renderer keeps them on
                // the marker.
                return marker(new MarkerOptions().position(o.getPosition()).title(o.getTitle()).snippet(o.getSnippet()).icon(o.getIcon()).visible(o.isVisible()).alpha(o.getAlpha()));
            case "clear":
                markers.clear();
                return null;
            case "getMapType":
                return mapType;
            case "setMapType":
                mapType = (Integer) args[0];
                return null;
            case "getUiSettings":
                // Each setter on these UI settings does nothing and each boolean getter answers
                // false; the real settings report what was last set.
                return proxy(IUiSettingsDelegate.class, (n, a) -> null);
            case "getProjection":
                return proxy(IProjectionDelegate.class, this::onProjection);
            default:
                return null;
        }
    }

    private zzt marker(MarkerOptions options) {
        Map<String, Object> state = new HashMap<>();
        zzt[] self = new zzt[1];
        self[0] = proxy(zzt.class, (name, args) -> {
            switch (name) {
                case "remove":
                    markers.remove(self[0]);
                    return null;
                case "getId":
                    return "m" + System.identityHashCode(self[0]);
                case "setPosition":
                    options.position((LatLng) args[0]);
                    return null;
                case "getPosition":
                    return options.getPosition();
                case "setTitle":
                    options.title((String) args[0]);
                    return null;
                case "getTitle":
                    return options.getTitle();
                case "setSnippet":
                    options.snippet((String) args[0]);
                    return null;
                case "getSnippet":
                    return options.getSnippet();
                case "setVisible":
                    options.visible((Boolean) args[0]);
                    return null;
                case "isVisible":
                    return options.isVisible();
                case "setAlpha":
                    options.alpha((Float) args[0]);
                    return null;
                case "getAlpha":
                    return options.getAlpha();
                // equalsRemote / hashCodeRemote
                case "zzj":
                    return args == null ? System.identityHashCode(self[0]) : (Object) (args[0] == self[0]);
                // setTag / getTag
                case "zze":
                    state.put("tag", args[0]);
                    return null;
                case "zzk":
                    return state.containsKey("tag") ? state.get("tag") : ObjectWrapper.wrap(null);
                default:
                    return null;
            }
        });
        markers.add(self[0]);
        return self[0];
    }

    /** Web Mercator: the screen point of a position at the camera's zoom, the camera's target in the middle. */
    private Object onProjection(String name, Object[] args) {
        double scale = 256 * Math.pow(2, camera.zoom);
        switch (name) {
            case "toScreenLocation": {
                LatLng at = (LatLng) args[0];
                return ObjectWrapper.wrap(new Point((int) Math.round((x(at) - x(camera.target)) * scale) + WIDTH / 2,
                        (int) Math.round((y(at) - y(camera.target)) * scale) + HEIGHT / 2));
            }
            case "fromScreenLocation": {
                Point point = (Point) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return at(x(camera.target) + (point.x - WIDTH / 2) / scale, y(camera.target) + (point.y - HEIGHT / 2) / scale);
            }
            case "getVisibleRegion": {
                LatLng nearLeft = at(x(camera.target) - WIDTH / 2 / scale, y(camera.target) + HEIGHT / 2 / scale);
                LatLng nearRight = at(x(camera.target) + WIDTH / 2 / scale, y(camera.target) + HEIGHT / 2 / scale);
                LatLng farLeft = at(x(camera.target) - WIDTH / 2 / scale, y(camera.target) - HEIGHT / 2 / scale);
                LatLng farRight = at(x(camera.target) + WIDTH / 2 / scale, y(camera.target) - HEIGHT / 2 / scale);
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
            }
            default:
                return null;
        }
    }

    private static double x(LatLng at) {
        return at.longitude / 360 + 0.5;
    }

    private static double y(LatLng at) {
        double sin = Math.sin(Math.toRadians(at.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng at(double x, double y) {
        return new LatLng(90 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI))), (x - 0.5) * 360);
    }

    /** A camera update: what it does to the camera. */
    private static Object cameraUpdate(String name, Object[] args) {
        UnaryOperator<CameraPosition> update;
        switch (name) {
            case "newLatLngZoom":
                update = c -> new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0);
                break;
            case "newLatLng":
                // Like the zoom updates below, this resets tilt and bearing to 0; the real updates
                // change only the target or the zoom and keep the tilt and bearing as they were.
                update = c -> new CameraPosition((LatLng) args[0], c.zoom, 0, 0);
                break;
            case "newCameraPosition":
                update = c -> (CameraPosition) args[0];
                break;
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                // Both bounds updates only centre on the bounds and keep the old zoom, ignoring
                // the padding and the size; the real updates choose the zoom that fits the bounds
                // on screen.
                update = c -> new CameraPosition(((LatLngBounds) args[0]).getCenter(), c.zoom, 0, 0);
                break;
            case "zoomTo":
                update = c -> new CameraPosition(c.target, (Float) args[0], 0, 0);
                break;
            case "zoomIn":
                update = c -> new CameraPosition(c.target, c.zoom + 1, 0, 0);
                break;
            case "zoomOut":
                update = c -> new CameraPosition(c.target, c.zoom - 1, 0, 0);
                break;
            case "zoomBy":
            // The focus point is ignored here, so zooming is always about the camera's target; the
            // real update zooms about the given screen point.
            case "zoomByWithFocus":
                update = c -> new CameraPosition(c.target, c.zoom + (Float) args[0], 0, 0);
                break;
            default:
                update = c -> c;
        }
        return ObjectWrapper.wrap(update);
    }

    /** What one of the renderer's objects does when the SDK calls it (the method's name and arguments); null: nothing. */
    private interface Part extends InvocationHandler {
        Object on(String name, Object[] args) throws Exception;

        @Override
        default Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
                case "equals":
                    if (method.getDeclaringClass() == Object.class) {
                        return proxy == args[0];
                    }
                    break;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return method.getDeclaringClass().getSimpleName() + "@" + System.identityHashCode(proxy);
                default:
            }
            Object value = on(method.getName(), args);
            if (value != null) {
                return value;
            }
            Class<?> type = method.getReturnType();
            if (type == boolean.class) {
                return false;
            } else if (type == int.class) {
                return 0;
            } else if (type == float.class) {
                return 0f;
            } else if (type == IObjectWrapper.class) {
                return ObjectWrapper.wrap(null);
            }
            return null;
        }
    }

    private static <T> T proxy(Class<T> type, Part handler) {
        return type.cast(Proxy.newProxyInstance(MapRenderer.class.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
