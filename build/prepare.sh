#!/usr/bin/env bash
# Runs before compiling (pom.xml, generate-sources): copies the sources that are in the build to
# target/build-src, merges the classes of every AAR into target/aar-classes.jar, links res/ with the
# AARs' resources through aapt (R classes and target/resources.ap_), and writes the config by which
# Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/build-src $T/generated-sources/r $T/test-classes/com/android/tools

# 1. Sources: src/main/java and the SDK stand-ins of stubs/sdk, less what build/excluded/*.txt name
#    (the files not yet in the build, one path a line, relative to src/main/java), and what
#    build/settle.py leaves out of this build dir alone (excluded-here.txt).
excl=()
for f in build/excluded/*.txt $T/excluded-here.txt; do [ -f "$f" ] && excl+=(--exclude-from="$f"); done
rsync -a --delete --delete-excluded "${excl[@]}" \
    src/main/java/ $( [ -d stubs/sdk ] && echo stubs/sdk/ ) $T/build-src/

# 2. AARs (build/aars.xml) and the jars they bring: copy, unpack once per set, merge the classes.
if [ ! -f $T/aars/.done ] || [ build/aars.xml -nt $T/aars/.done ]; then
    rm -rf $T/aars
    mvn -q -f build/aars.xml dependency:copy-dependencies -DoutputDirectory="$(realpath $T)/aars" -Dmdep.prependGroupId=true
    touch $T/aars/.done
fi
stamp=$(ls -1 $T/aars | sort | md5sum | cut -c1-32)
if [ "$(cat $T/aar/.stamp 2>/dev/null)" != "$stamp" ]; then
    rm -rf $T/aar $T/aar-classes && mkdir -p $T/aar $T/aar-classes
    for f in $T/aars/{androidx,com.google.android}*.jar; do
        [ -f "$f" ] && unzip -q -o "$f" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || true
    done
    for f in $T/aars/*.aar; do
        d=$T/aar/$(basename "$f" .aar)
        mkdir -p "$d" && unzip -q -o "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -q -o "$j" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || true
        done
        # aapt v1 knows no <id name="x"/> in values: write it as an item.
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
        fi
    done
    rm -f $T/aar-classes.jar
    (cd $T/aar-classes && jar cf ../aar-classes.jar .)
    echo "$stamp" > $T/aar/.stamp
fi

# 3. Resources: the app's res/ first, then each AAR's; one R per AAR package beside app.core.R.
res=(-S src/main/res)
pkgs=()
for d in $T/aar/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/resources.ap_
android_custom_package=app.core
PROPS
