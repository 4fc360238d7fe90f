/*
 * Converts a NorviTixLocation between the WGS84, GCJ02 and BD09 systems named by
 * GpsManagerBase.GeoSystem. convert picks a path from the pair of systems and chains the private
 * steps, so every conversion to or from BD09 passes through GCJ02. wgs84ToGcj02 adds a shift built
 * from transformLat and transformLon, and gcj02ToWgs84 undoes it by reflecting that shift.
 * gcj02ToBd09 and bd09ToGcj02 perturb the point in polar form and add or remove a fixed offset.
 */
package unnamed;

import java.security.InvalidParameterException;

import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;

public class CoordinateConverter {

    /**
     * Scales a coordinate before the sin and cos calls in both BD09 steps; it is not final, so
     * both steps read the same shared value.
     */
    private static double X_PI = 52.35987755982988;

    /**
     * Returns null for a null location and the same instance when both systems match; a null
     * originGeoSystem fails at the switch, and any pair the switch does not handle ends in
     * InvalidParameterException.
     */
    public static NorviTixLocation convert(NorviTixLocation location, GpsManagerBase.GeoSystem originGeoSystem, GpsManagerBase.GeoSystem targetGeoSystem) {
        if (null == location) {
            return null;
        }
        if (originGeoSystem == targetGeoSystem) {
            return location;
        }

        switch (originGeoSystem) {
            case WGS84:
                if (targetGeoSystem == GpsManagerBase.GeoSystem.GCJ02) {
                    return wgs84ToGcj02(location);
                } else if (targetGeoSystem == GpsManagerBase.GeoSystem.BD09) {
                    // There is no direct WGS84 to BD09 formula, so the point is taken to GCJ02
                    // first.
                    return gcj02ToBd09(wgs84ToGcj02(location));
                }
                break;
            case GCJ02:
                if (targetGeoSystem == GpsManagerBase.GeoSystem.WGS84) {
                    return gcj02ToWgs84(location);
                } else if (targetGeoSystem == GpsManagerBase.GeoSystem.BD09) {
                    return gcj02ToBd09(location);
                }
                break;
            case BD09:
                if (targetGeoSystem == GpsManagerBase.GeoSystem.WGS84) {
                    // BD09 to WGS84 likewise goes through GCJ02, in the reverse order of the WGS84
                    // to BD09 path.
                    return gcj02ToWgs84(bd09ToGcj02(location));
                } else if (targetGeoSystem == GpsManagerBase.GeoSystem.GCJ02) {
                    return bd09ToGcj02(location);
                }
                break;
        }
        throw new InvalidParameterException();
    }

    /**
     * Treats (longitude, latitude) as a point in the plane: radius z and angle theta get small
     * perturbations from sin and cos of the scaled other coordinate, then the point is rebuilt and
     * offset by 0.006 latitude and 0.0065 longitude.
     */
    private static NorviTixLocation gcj02ToBd09(NorviTixLocation location) {

        if (null == location) {
            return null;
        }

        NorviTixLocation newLocation = new NorviTixLocation(location, location.getAuthRequestContext());

        double x = location.getLongitude(), y = location.getLatitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        newLocation.setLatitude(z * Math.sin(theta) + 0.006);
        newLocation.setLongitude(z * Math.cos(theta) + 0.0065);
        return newLocation;
    }

    private static NorviTixLocation bd09ToGcj02(NorviTixLocation location) {
        if (null == location) {
            return null;
        }
        NorviTixLocation newLocation = new NorviTixLocation(location, location.getAuthRequestContext());
        // Removes the BD09 offsets first, then subtracts the same perturbations evaluated at the
        // shifted values, running the steps of gcj02ToBd09 backwards.
        double x = location.getLongitude() - 0.0065, y = location.getLatitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        newLocation.setLatitude(z * Math.sin(theta));
        newLocation.setLongitude(z * Math.cos(theta));
        return newLocation;
    }

    private static final double pi = 3.1415926535897932384626;
    private static final double a = 6378245.0;
    private static final double ee = 0.00669342162296594323;

    /**
     * True when the point lies outside longitude 72.004 to 137.8347 or latitude 0.8293 to 55.8271;
     * the bounds themselves count as inside.
     */
    private static boolean isOutOfChina(NorviTixLocation location) {
        return (location.getLongitude() < 72.004 || location.getLongitude() > 137.8347) || (location.getLatitude() < 0.8293 || location.getLatitude() > 55.8271);
    }

    private static NorviTixLocation wgs84ToGcj02(NorviTixLocation location) {
        if (null == location) {
            return null;
        }
        // The copy is made before the box check, but a point outside the box gets the input
        // instance itself back, unchanged.
        NorviTixLocation newLocation = new NorviTixLocation(location, location.getAuthRequestContext());
        if (isOutOfChina(location)) {
            return location;
        }
        double wgLat = location.getLatitude();
        double wgLon = location.getLongitude();
        // Both shift functions take the point relative to longitude 105 and latitude 35.
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic becomes 1 − ee·sin²(lat); at latitude 0 it is 1, so dLat ends up divided by
        // a(1−ee)·pi/180 and dLon by a·pi/180.
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        newLocation.setLatitude(wgLat + dLat);
        newLocation.setLongitude(wgLon + dLon);
        return newLocation;
    }

    private static NorviTixLocation gcj02ToWgs84(NorviTixLocation location) {
        if (null == location) {
            return null;
        }
        NorviTixLocation newLocation = new NorviTixLocation(location, location.getAuthRequestContext());
        // Runs the forward transform on the GCJ02 point and subtracts the resulting shift: if
        // trans has latitude 30.002 for an input of 30.000, the result is 29.998. Outside the box
        // trans is the input, so the values come back unchanged.
        NorviTixLocation trans = wgs84ToGcj02(location);
        double lat = trans.getLatitude();
        double lng = trans.getLongitude();

        double latOrigin = location.getLatitude();
        double lngOrigin = location.getLongitude();

        lat = latOrigin - (lat - latOrigin);
        lng = lngOrigin - (lng - lngOrigin);

        newLocation.setLatitude(lat);
        newLocation.setLongitude(lng);
        return newLocation;
    }

    /**
     * Polynomial in the offsets x and y plus three groups of sine terms; Math.abs keeps the square
     * root defined for negative x.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Same form as transformLat with other coefficients, and its last two sine groups are taken in
     * x rather than y.
     */
    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

}
