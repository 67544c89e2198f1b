#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: the tests' own (Robolectric's) into
# target/test-classes, the app's (the support library) into target/classes, and runs Debian's
# aapt over the app's and the support library's resources. It writes the R classes to
# target/generated-sources/r and the resource table that Robolectric loads to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
for aar in target/aar/test/*.aar; do
    unzip -p "$aar" classes.jar > target/aar/classes.jar
    unzip -qo target/aar/classes.jar -d target/test-classes
done
res=() packages=()
for aar in target/aar/app/*.aar; do
    dir=target/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
