#!/usr/bin/env bash
# Android resources for the Maven build (run by exec-maven-plugin in generate-sources):
# compiles each AAR's res/ and src/main/res with Debian's aapt2, links them into target/resources.ap_
# (ids of the first commit's R.java kept through --stable-ids), writes each library's R class into
# target/generated-sources/r, merges the assets, puts the AARs' classes on the class path (target/classes) and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=com.torteren.number.locator.phonenumbertracker
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
T=$PWD/target
ANDROID_JAR=$(ls "$T"/link/android-all-14-*.jar)
R_JAVA=src/main/java/${PKG//.//}/R.java
mkdir -p "$T/link/compiled" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

for kind in aar aar-test; do
  for f in "$T/$kind-files"/*.aar; do
    d="$T/$kind/$(basename "$f" .aar)"
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
  done
done

# Classes that stubs/ stands in for are left out of the libraries' jars.
STUBBED='com/google/android/gms/common/GoogleApiAvailabilityLight*.class com/google/android/gms/common/ConnectionResult*.class'
unjar() { unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' $STUBBED 2>/dev/null || [ $? -eq 11 ]; }
packages=()
lib_zips=()
for aar in "$T"/aar/*/; do
  name=$(basename "$aar")
  if [ ! -f "$T/link/compiled/$name.done" ]; then
    if [ -f "$aar/classes.jar" ]; then unjar "$aar/classes.jar" "$T/classes"; fi
    for j in "$aar"/libs/*.jar; do if [ -f "$j" ]; then unjar "$j" "$T/classes"; fi; done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      "$AAPT2" compile --dir "$aar/res" -o "$T/link/compiled/$name.zip"
    fi
    touch "$T/link/compiled/$name.done"
  fi
  if [ -f "$T/link/compiled/$name.zip" ]; then lib_zips+=(-R "$T/link/compiled/$name.zip"); fi
  if [ -f "$aar/AndroidManifest.xml" ] && [ -d "$aar/res" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

for aar in "$T"/aar-test/*/; do
  if [ -f "$aar/classes.jar" ]; then unjar "$aar/classes.jar" "$T/test-classes"; fi
done

rm -f "$T/link/app.zip"
app_res=()
if [ -d src/main/res ] && [ -n "$(ls -A src/main/res)" ]; then
  "$AAPT2" compile --dir src/main/res -o "$T/link/app.zip"
  app_res=(-R "$T/link/app.zip")
fi

# Stable ids from R.java: "PKG:type/name = 0x7f......" (styles are written with '_' for '.').
awk -v pkg="$PKG" '
  /public static final class/ { type = $5 }
  /public static int .* = 0x/ { name = $4; id = $6; sub(/;$/, "", id)
    if (type == "style") gsub(/_/, ".", name)
    print pkg ":" type "/" name " = " id }' "$R_JAVA" > "$T/link/stable-ids.txt"

# Assets: the libraries' (libphonenumber's metadata) and the app's, merged as the APK holds them.
rm -rf "$T/merged-assets"; mkdir -p "$T/merged-assets"
for aar in "$T"/aar/*/; do if [ -d "$aar/assets" ]; then cp -r "$aar/assets/." "$T/merged-assets/"; fi; done
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/merged-assets/"; fi

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v "^$PKG$" | paste -sd:)
rm -f "$T/resources.ap_"
"$AAPT2" link -I "$ANDROID_JAR" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${lib_zips[@]}" "${app_res[@]}" -A "$T/merged-assets" --stable-ids "$T/link/stable-ids.txt" \
  --java "$T/generated-sources/r" --non-final-ids --extra-packages "$extra" \
  -o "$T/resources.ap_" 2>&1 | grep -v "Unknown chunk type" || true
[ -f "$T/resources.ap_" ] || { echo "aapt2 link failed" >&2; exit 1; }
rm -rf "$T/generated-sources/r/${PKG//.//}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_custom_package=$PKG
PROPS
