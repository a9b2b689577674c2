#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths, makes R with
# Debian's aapt, and writes the test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-classes" "$T/test-aar-classes" "$T/aar-res" "$T/test-classes/com/android/tools"

unpack() { # aar, classes folder (once)
  local aar=$1 out=$2 tmp stamp keep=-o
  # androidx AARs repeat a few classes of the support 28 AARs: the support ones stay, in either order
  case $(basename "$aar") in androidx.*) keep=-n ;; esac
  stamp="$out/.$(basename "$aar")"
  [ -f "$stamp" ] && return 0
  tmp=$(mktemp -d)
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -q $keep "$j" -d "$out"
  done
  rm -rf "$tmp"
  touch "$stamp"
}

packages=()
resdirs=()
for aar in "$T"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  unpack "$aar" "$T/aar-classes"
  dir="$T/aar-res/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # an androidx AAR's resources are its support 28 twin's under the same names, which aapt refuses twice: its R
  # (an extra package) is made from the twin's
  if [ -d "$dir/res" ] && [[ $name != androidx.* ]]; then resdirs+=(-S "$dir/res"); fi
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then packages+=("$pkg"); fi
done
cp -r "$T/aar-classes/." "$T/classes/"
for aar in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-aar-classes"
done

extra=$(printf '%s\n' "${packages[@]}" com.sdk.searchsdk com.calroza.tqgamesdk | sort -u | paste -sd:)
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${resdirs[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.ly.qrb
PROPS
