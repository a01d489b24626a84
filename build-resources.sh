#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied
# to target/aar, puts their classes in target/classes, makes R for the app and every library with
# Debian's aapt, and writes the config that tells Robolectric where the manifest and resources are.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")"
out=target
rm -rf "$out/aar-unpacked" "$out/generated-sources/r"
mkdir -p "$out/aar-unpacked" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
    dir="$out/aar-unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 can't read three forms that newer AAR resources use.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/\(<attr[^>]*name="android:[^"]*"[^>]*\) format="[^"]*"/\1/g' \
            -e 's/\(<attr[^>]*\) format="[^"]*"\([^>]*name="android:\)/\1\2/g' {} +
        find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework_res" \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$out/generated-sources/r" -F "$out/app.apk"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/app.apk
android_custom_package=com.email.verifierpro
EOF
