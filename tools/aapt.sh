#!/usr/bin/env bash
# Runs Debian's aapt over src/main/res merged with the res/ of every exploded runtime AAR: writes R.java for the
# app and for each library package, the resource apk, and Robolectric's test_config.properties.
set -euo pipefail
target=${1:-target}
res_copies="$target/aar-res"
config="$target/test-classes/com/android/tools"
rm -rf "$res_copies" && mkdir -p "$res_copies" "$target/generated-sources/r" "$config"
packages=()
res_args=(-S src/main/res)
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$res_copies/$name"
  # aapt 1 does not know <id name=".."/> nor a format on android: attrs inside declare-styleable
  { grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$res_copies/$name" || true; } | xargs -r sed -i -E \
    -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
  res_args+=(-S "$res_copies/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
mkdir -p "$target/assets"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$target/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
abs=$(cd "$target" && pwd)
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$abs/resources.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$abs/assets
android_custom_package=alnelin.feirinha
PROPS
