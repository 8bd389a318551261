#!/bin/bash
# Run by Maven (generate-sources): puts the AARs' classes into target/classes, where both class
# paths see them, and makes R and the resource package (target/app.ap_) with Debian's aapt.
set -euo pipefail
T=target
rm -rf "$T/aars-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aars-unpacked" "$T/classes/com/android/tools" "$T/generated-sources/r"
res=()
packages=""
for aar in "$T"/aars/*.aar; do
  dir="$T/aars-unpacked/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/app.ap_"
# Robolectric finds the resources through this file on the class path.
echo "android_resource_apk=$PWD/$T/app.ap_" > "$T/classes/com/android/tools/test_config.properties"
