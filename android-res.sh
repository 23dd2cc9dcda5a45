#!/usr/bin/env bash
# Stand-in for the Android Gradle plugin's resource step, run by Maven (exec-maven-plugin) in generate-sources.
# In:  target/aar-main.txt / target/aar-test.txt  (':'-joined AAR paths written by dependency:build-classpath)
# Out: AAR classes unpacked into target/classes (test-only AARs: target/test-classes),
#      R.java for the app and every library package that uses R -> target/generated-sources/r,
#      linked resources -> target/resources.ap_, and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-$PWD/target} FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar" "$T/generated-sources/r" && mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

overlays=() pkgs=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $(tr ':' ' ' < "$T/aar-$scope.txt"); do
    x=$T/aar/$(basename "$aar" .aar)
    [ -d "$x" ] && continue                      # test list repeats the main AARs
    unzip -qo "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$dest"; done
    if [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then
      aapt2 compile --dir "$x/res" -o "$x/res.flata"
      overlays+=(-R "$x/res.flata")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    # the AAR ships without its R class: generate one only if its bytecode refers to it
    [ "$(unzip -p "$x/classes.jar" | grep -ac "${pkg//.//}/R\\$")" = 0 ] || pkgs+=("$pkg")
  done
done

# Debian's aapt2 predates <queries> (API 30): it only warns of it.
aapt2 compile --dir src/main/res -o "$T/aar/app-res.flata"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link --warn-manifest-validation -I "$FW" --manifest src/main/AndroidManifest.xml "${overlays[@]}" -R "$T/aar/app-res.flata" \
  --auto-add-overlay "${assets[@]}" --java "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF
