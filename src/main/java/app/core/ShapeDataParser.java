/*
 * Turns one JSON shape-path object into ShapeData: a start point, a closed flag and a list of
 * cubic curves. "c" gives the closed flag, and "v", "i" and "o" give point lists read with scale
 * f. Vertices in "v" are paired by index with entries in "o" and "i" to form each curve's control
 * points. The object may be wrapped in an array.
 */
package app.core;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    private static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

    private ShapeDataParser() {
    }

    @Override
    public final Object parse(JsonReader reader, float f) throws IOException {
        // The object may arrive bare or wrapped in an array; the closing bracket is consumed below
        // only if one is there.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();
        List list = null;
        List list2 = null;
        List list3 = null;
        boolean z = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    z = reader.nextBoolean();
                    break;
                case 1:
                    list = JsonUtils.jsonToPoints(reader, f);
                    break;
                case 2:
                    list2 = JsonUtils.jsonToPoints(reader, f);
                    break;
                case 3:
                    list3 = JsonUtils.jsonToPoints(reader, f);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }
        // All three point lists are required even when empty; "c" alone is optional and defaults
        // to open.
        if (list == null || list2 == null || list3 == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        List emptyList;
        // With no vertices, the result is an open shape at (0,0) with no curves, even if "c" was
        // true.
        if (list.isEmpty()) {
            emptyList = Collections.emptyList();
            return new ShapeData(new PointF(), false, emptyList);
        }
        int size = list.size();
        PointF pointF = (PointF) list.get(0);
        List arrayList = new ArrayList(size);
        // Curve k runs from vertex k-1 to vertex k. Its first control point comes from vertex k-1
        // and "o"[k-1], its second from vertex k and "i"[k]. With 3 vertices, an open path gets
        // curves 0→1 and 1→2. "i" and "o" need at least as many entries as "v", or get throws
        // IndexOutOfBoundsException.
        for (int i = 1; i < size; i++) {
            PointF pointF2 = (PointF) list.get(i);
            int i2 = i - 1;
            arrayList.add(new CubicCurveData(MiscUtils.addPoints((PointF) list.get(i2), (PointF) list3.get(i2)), MiscUtils.addPoints(pointF2, (PointF) list2.get(i)), pointF2));
        }
        // A closed path adds one more curve from the last vertex back to vertex 0, using "o" of
        // the last vertex and "i"[0]; 3 vertices then give 3 curves.
        if (z) {
            PointF pointF2 = (PointF) list.get(0);
            int i2 = size - 1;
            arrayList.add(new CubicCurveData(MiscUtils.addPoints((PointF) list.get(i2), (PointF) list3.get(i2)), MiscUtils.addPoints(pointF2, (PointF) list2.get(0)), pointF2));
        }
        return new ShapeData(pointF, z, arrayList);
    }
}
