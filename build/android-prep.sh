#!/usr/bin/env bash
# Runs from Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR of the resolved tree to target/aar-files/<groupId>.<artifactId>-<version>.aar.
#  0. unzips each AAR to target/aar/<name>/;
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes, which Maven already has
#     on the compile and test class paths;
#  2. runs aapt over the app's res + every AAR's res -> R.java for the app and each library
#     package, plus target/resources.ap_ for Robolectric;
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
set -euo pipefail
BASEDIR=$1; TARGET=$2; APP_PACKAGE=$3; FRAMEWORK_RES=$4
AAR_DIR=$TARGET/aar
CLASSES=$TARGET/classes
GEN_R=$TARGET/generated-sources/r
mkdir -p "$CLASSES" "$GEN_R" "$TARGET/merged-assets" "$AAR_DIR"

# 0. unzip the AARs
for aar in "$TARGET"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$AAR_DIR/$name"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'R.txt' 'AndroidManifest.xml' 'res/*' 'assets/*' -d "$AAR_DIR/$name" 2>/dev/null || true
done

# 0b. make AAPT2-era resources digestible for Debian's aapt 1
#   - <attr name="android:x" format="..."/> inside declare-styleable: aapt1 sees a redefinition
find "$AAR_DIR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
  -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
  -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g'
#   - (second rule above) <id name="x"/> is AAPT2-only syntax: rewrite to <item type="id" .../>
#   - forward references "@id/x" in XML files (aapt2 collects ids first, aapt1 does not): use "@+id/x"
find "$AAR_DIR" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'

# 1. AAR classes -> target/classes. Keep META-INF/*.kotlin_module: kotlinc needs them to
#    find top-level functions/extensions (e.g. lifecycleScope); drop manifests/signatures.
for jar in "$AAR_DIR"/*/classes.jar "$AAR_DIR"/*/libs/*.jar; do
  [ -f "$jar" ] || continue
  unzip -qqo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$CLASSES" 2>&1 | grep -v "excluded filename not matched" || true
done

# 2. aapt: app res first (highest priority), then library res dirs
res_args=(-S "$BASEDIR/src/main/res")
packages=()
for d in "$AAR_DIR"/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "${d%/}/res")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$TARGET/merged-assets/"; fi
done
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$TARGET/merged-assets/"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$extra" \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  -A "$TARGET/merged-assets" \
  -J "$GEN_R" \
  -F "$TARGET/resources.ap_"

# 3. Robolectric binary-resources config
cfg=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_assets=$TARGET/merged-assets
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
