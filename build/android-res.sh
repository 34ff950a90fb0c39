#!/bin/sh
# Android part of the Maven build (run by exec-maven-plugin at generate-sources):
# - unpacks the AARs that maven-dependency-plugin copied to <build>/aar: their classes go to
#   <build>/classes (androidx.test's, which only tests use, to <build>/test-classes), their res/
#   to aapt;
# - has Debian's aapt make R (com.fenvaro.jkdservice.R and each library's R) and the resource
#   package that Robolectric loads;
# - writes Robolectric's test_config.properties, which points at that package and the manifest.
# Usage: android-res.sh <project folder> <build folder>
set -e
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    echo "android-res.sh: installing Debian's aapt and android-framework-res" >&2
    apt-get install -y aapt android-framework-res >&2 \
        || { apt-get update >&2 && apt-get install -y aapt android-framework-res >&2; }
fi

# Nothing to do when the resource package is newer than every input.
if [ -f "$out/resources.ap_" ] && [ -d "$out/generated-sources/r" ] \
    && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/build/android-res.sh" \
        "$out/aar" $( [ -d "$base/src/main/assets" ] && echo "$base/src/main/assets") -newer "$out/resources.ap_" | head -n 1)" ]; then
    exit 0
fi

exploded=$out/aar-exploded
gen=$out/generated-sources/r
rm -rf "$exploded" "$gen"
mkdir -p "$exploded" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res=""
packages=""
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$exploded/$name
    unzip -q -o "$aar" -d "$dir"
    classes=$out/classes
    case $name in androidx.test*) classes=$out/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res="$res -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$package"
    fi
done

assets=""
[ -d "$base/src/main/assets" ] && assets=$base/src/main/assets
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $res \
    ${assets:+-A "$assets"} \
    -I "$framework" \
    -J "$gen" \
    --extra-packages "$packages" \
    -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.fenvaro.jkdservice
EOF
