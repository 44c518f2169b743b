/*
 * Reads one shape layer's members into a ShapePath: name, index, hidden flag and the animated
 * path. The reader must already be inside the object. It consumes members until none remain and
 * does not open or close the object itself.
 */
package app.core;

import java.io.IOException;

final class ShapeLayerParser {
    static JsonReader.Options KEYS = JsonReader.Options.of("nm", "ind", "ks", "hd");

    static ShapePath parse(JsonReader reader, LottieComposition composition) throws IOException {
        boolean hidden = false;
        String name = null;
        // Missing keys leave index at 0, hidden false and name and shape null.
        int index = 0;
        AnimatableShapeValue shape = null;
        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    index = reader.nextInt();
                    break;
                case 2:
                    // Path keyframes are parsed with the Utils.dpScale() factor, and
                    // ShapeDataParser parses each keyframe value.
                    shape = new AnimatableShapeValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), ShapeDataParser.INSTANCE));
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        return new ShapePath(name, index, shape, hidden);
    }
}
