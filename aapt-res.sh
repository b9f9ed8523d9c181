#!/usr/bin/env bash
# Build step run by the pom in generate-sources: unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the class paths, links the app's and the libraries' resources
# with Debian's aapt (R classes and the resource apk) and writes Robolectric's test config.
# Usage: aapt-res.sh BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
B=$1
FRAMEWORK=$2
ROOT=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$B/aar/main" "$B/aar/test" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/aapt"

# Unpacks one AAR once, patches what aapt v1 can't read, and puts its classes into $2.
unpack() {
    local aar=$1 into=$2 dir
    dir=$B/aar/$3/$(basename "$aar" .aar)
    [ -d "$dir" ] && return 0
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
        # aapt2 shorthand <id name=.../>, re-declared android: attrs with a format, forward @id references.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/="@id\//="@+id\//g' {} +
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$into"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$into"
    done
    return 0
}

for aar in "$B"/aar-files/main/*.aar; do
    unpack "$aar" "$B/classes" main
done
for aar in "$B"/aar-files/all/*.aar; do
    [ -f "$B/aar-files/main/$(basename "$aar")" ] || unpack "$aar" "$B/test-classes" test
done

res_args=(-S "$ROOT/src/main/res")
packages=()
for dir in $(ls -d "$B"/aar/main/*/ | sort); do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
    fi
done
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$B/generated-sources/aapt" -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.brabevio.checkoutapp
EOF
