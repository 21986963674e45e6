#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin).
# Maven puts no AAR on a class path, so this script unpacks the AARs that maven-dependency-plugin
# copied into target/aars (target/test-aars for the test class path), puts their classes into
# target/classes (target/test-classes), gathers their resources, and links the app's resources
# with Debian's aapt: R.java for the app and each library package, and the resource package that
# Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
work=$target/aar-unpacked
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

unpack() { # $1 = folder of AARs, $2 = class output folder; prints "res-dir package" lines
    local aar name dir pkg
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$work/$name
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$2" -x "META-INF/*" 2>/dev/null || true
        fi
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && { unzip -q -o "$jar" -d "$2" -x "META-INF/*" 2>/dev/null || true; }
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            fix_res "$dir/res"
            echo "$dir/res $pkg"
        fi
    done
}

fix_res() { # aapt v1 rejects three forms that these AARs use
    find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

libs=$(unpack "$target/aars" "$target/classes")
unpack "$target/test-aars" "$target/test-classes" > /dev/null

res_args=()
packages=""
while read -r dir pkg; do
    [ -n "$dir" ] || continue
    res_args+=(-S "$dir")
    packages="${packages:+$packages:}$pkg"
done <<< "$libs"
# The printer library's own texts (com.evbelor.cp4lib.R.string) live in the app's resources.
packages="$packages:com.evbelor.cp4lib"

rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    -J "$gen" \
    --extra-packages "$packages" \
    -F "$target/blecutter.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/blecutter.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=cn.obdavo.blecutter
PROPS
