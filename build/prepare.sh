#!/usr/bin/env bash
# Called by Maven in generate-sources with the target folder. Puts each AAR's classes.jar on the
# class paths (the app's AARs in target/classes, test-only ones in target/test-classes), links
# src/main/res with the AARs' res through Debian's aapt into resources.ap_ for Robolectric, keeps
# aapt's R classes for the library packages only, and makes the API stand-in's keystore.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar/unpacked
gen=$target/generated-sources/aapt
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$target"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  unzip -q -o "$aar" -d "$dir"
  # aapt 1 reads <id name=".."/> only in its <item type="id"> form
  find "$dir" -path '*/res/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
  if [ -f "$target/aar/app/$name.aar" ]; then
    out=$target/classes
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  else
    out=$target/test-classes
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out"; fi
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"
# src/main/java holds the app's own R
rm "$gen/com/zenmetix/sports/football/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zenmetix.sports.football
PROPS

if [ ! -f "$target/api-stand-in.p12" ]; then
  keytool -genkeypair -alias api -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=soccer.sportmonks.com -ext SAN=dns:soccer.sportmonks.com,dns:localhost \
    -keystore "$target/api-stand-in.p12" -storetype PKCS12 -storepass changeit -keypass changeit
fi
