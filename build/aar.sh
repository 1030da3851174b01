#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aar/{main,test}, puts their classes on the class paths,
# fixes their res for Debian's aapt v1, pins the ids of the R$*.java files and runs aapt.
set -euo pipefail
cd "$1"
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/aapt
# The sources that compile: src/main/java less the R$*.java id files and the pom's excluded.sources.
rm -rf $T/src && cp -r src/main/java $T/src && find $T/src -name 'R$*.java' -delete
for f in ${2:-}; do rm -f "$T/src/$f"; done
for scope in main test; do
  for aar in $T/aar/$scope/*.aar; do
    [ $scope = test ] && [ -f "$T/aar/main/$(basename "$aar")" ] && continue
    d=${aar%.aar}
    [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    rm -f "$out/META-INF/MANIFEST.MF" "$out/module-info.class"
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec perl -pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")/$1$2/g; s/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
    fi
    touch "$d"
  done
done
# Every @+id of app and AAR res, declared once, so forward @id/ references resolve.
mkdir -p $T/aar/ids-res/values
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/main/*/res 2>/dev/null | sed 's/@+id\///' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'; } > $T/aar/ids-res/values/aar_ids.xml
# The app's res, with public.xml pinning each existing resource to its id in the R$*.java files.
rm -rf $T/res && mkdir -p $T && cp -r src/main/res $T/res
python3 build/public.py src/main/java $T/res
resargs=()
for r in $T/aar/main/*/res; do [ -n "$(ls -A "$r" 2>/dev/null)" ] && resargs+=(-S "$r"); done
pkgs=$( (for m in $T/aar/main/*/AndroidManifest.xml; do grep -o 'package="[^"]*"' "$m" | cut -d'"' -f2; done; echo com.mitabex; cat build/extra-packages 2>/dev/null || true) | sort -u | paste -sd:)
stamp=$( (cat src/main/AndroidManifest.xml; find $T/res $T/aar/main -path '*res*' -type f | sort | xargs md5sum) | md5sum | cut -d' ' -f1)
[ -f $T/aar/aapt.stamp ] && [ "$(cat $T/aar/aapt.stamp)" = "$stamp" ] && exit 0
rm -rf $T/generated-sources/aapt && mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res "${resargs[@]}" -S $T/aar/ids-res \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J $T/generated-sources/aapt --output-text-symbols $T -F $T/resources.ap_
echo "$stamp" > $T/aar/aapt.stamp
