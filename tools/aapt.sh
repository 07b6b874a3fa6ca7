#!/usr/bin/env bash
# Makes R (constant ids) and the resource package with Debian's aapt from the app's resources and the AARs'.
# Called by the build (pom.xml, generate-sources) after the AARs are copied into target/aar-files.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/aar
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
fw=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res) pkgs=()
for d in target/aar/*/; do
  n=$(basename "$d")
  m=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$m" ] && pkgs+=("$m")
  # the old support library's resources clash with androidx's: appcompat 1.2.0's stand in for them
  case "$n" in support-*|appcompat-v7-*|recyclerview-v7-*|monitor-*) continue ;; esac
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$fw" \
  -J target/generated-sources/r --extra-packages "$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd:)" -F target/yhb.ap_
cfg=target/test-classes/com/android/tools
mkdir -p "$cfg"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zj.yhb\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/target/yhb.ap_" > "$cfg/test_config.properties"
# the AARs' classes go on the compile and test class path
for j in target/aar/*/classes.jar; do unzip -qo "$j" -d target/classes; done
