#!/usr/bin/env bash
# Compiles the app's resources with the AARs' resources into one resource APK (Debian's aapt),
# generates R for the app, co.com.prilania, co.com.prilania.ads and each AAR's own package,
# unpacks each AAR (its classes.jar into the build output), and tells Robolectric where the APK, manifest and assets are.
set -euo pipefail
aar_dir=$1; r_dir=$2; target=$3; classes=$4
root=$(cd "$(dirname "$0")/.." && pwd)
res_args=(-S "$root/src/main/res")
packages=co.com.prilania:co.com.prilania.ads
mkdir -p "$classes"
for file in "$aar_dir"/*.aar; do
    aar=${file%.aar}
    if [ ! -d "$aar" ]; then
        mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
        [ -f "$aar/classes.jar" ] && (cd "$classes" && jar xf "$aar/classes.jar")
    fi
    [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p "$r_dir"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -J "$r_dir" -F "$target/resources.apk"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=co.com.prilania.bestmusicplayer
PROPS
