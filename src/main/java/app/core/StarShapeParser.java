/*
 * Reads one shape object into a PolystarShape. The reader must already be inside the object;
 * members are consumed until none remain, and unknown keys are skipped. Any of the ten known keys
 * that is absent leaves its value null, or false for hidden.
 */
package app.core;

import android.graphics.PointF;

import java.io.IOException;

final class StarShapeParser {
    private static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

    static PolystarShape parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The "sy" integer is mapped to a type by PolystarShape.Type.forValue.
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    // Point count, rotation and both roundness values use scale 1.0f. Only the two
                    // radii get the Utils.dpScale() factor.
                    points = new AnimatableFloatValue(KeyframesParser.parse(reader, composition, 1.0f, FloatParser.INSTANCE));
                    break;
                case 3:
                    // Position is read by AnimatablePathValueParser.ॱ, not as float keyframes like
                    // the other values.
                    position = AnimatablePathValueParser.ॱ(reader, composition);
                    break;
                case 4:
                    rotation = new AnimatableFloatValue(KeyframesParser.parse(reader, composition, 1.0f, FloatParser.INSTANCE));
                    break;
                // "or" and "os" are outer radius and roundedness; "ir" and "is" are the inner
                // ones.
                case 5:
                    outerRadius = new AnimatableFloatValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), FloatParser.INSTANCE));
                    break;
                case 6:
                    outerRoundedness = new AnimatableFloatValue(KeyframesParser.parse(reader, composition, 1.0f, FloatParser.INSTANCE));
                    break;
                case 7:
                    innerRadius = new AnimatableFloatValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), FloatParser.INSTANCE));
                    break;
                case 8:
                    innerRoundedness = new AnimatableFloatValue(KeyframesParser.parse(reader, composition, 1.0f, FloatParser.INSTANCE));
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // The constructor takes the inner radius before the outer, and the inner roundedness
        // before the outer, which is the reverse of the key order, so keep the arguments matched
        // to their variables.
        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden);
    }
}
